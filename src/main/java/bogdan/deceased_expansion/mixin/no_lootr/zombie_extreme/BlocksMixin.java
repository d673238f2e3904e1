/*
 * Marks twelve Zombie Extreme loot container block classes as IDeadInteractable by mixing the
 * interface into each of them. The class declares no members of its own.
 */
package bogdan.deceased_expansion.mixin.no_lootr.zombie_extreme;

import bogdan.deceased_expansion.access.IDeadInteractable;

import org.spongepowered.asm.mixin.Mixin;

import zombie_extreme.block.BirdsnestBlock;
import zombie_extreme.block.BlackOpsCargoBlock;
import zombie_extreme.block.CupboardBlock;
import zombie_extreme.block.DeadBodyBlock;
import zombie_extreme.block.DecomposingBackpackBlock;
import zombie_extreme.block.FridgeBlock;
import zombie_extreme.block.MedicineBoxBlock;
import zombie_extreme.block.MilitaryCargoBlock;
import zombie_extreme.block.NightStandBlock;
import zombie_extreme.block.ToolBoxBlock;
import zombie_extreme.block.TrashBucketBlock;
import zombie_extreme.block.VendingMachineBlock;

/**
 * Implements `IDeadInteractable` for the loot container blocks
 * added by Zombie Extreme.
 */
@Mixin({
    // These are the same twelve containers whose block entities BlockEntitiesMixin targets. A
    // block added here without its block entity added there would not keep a copy of its loot
    // table once the loot is rolled.
    FridgeBlock.class,
    ToolBoxBlock.class,
    DeadBodyBlock.class,
    MedicineBoxBlock.class,
    VendingMachineBlock.class,
    MilitaryCargoBlock.class,
    BlackOpsCargoBlock.class,
    CupboardBlock.class,
    TrashBucketBlock.class,
    BirdsnestBlock.class,
    DecomposingBackpackBlock.class,
    NightStandBlock.class
})
public abstract class BlocksMixin implements IDeadInteractable {
}
