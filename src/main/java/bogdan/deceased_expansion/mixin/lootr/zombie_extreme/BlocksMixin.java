/*
 * Replaces right-click handling for twelve loot blocks with Lootr's chest handling. The inherited
 * use logic still runs, but its result is dropped. Lootr's handler then takes over, choosing the
 * sneak handler or the open handler from the player's shift state. The click always reports
 * SUCCESS.
 */
package bogdan.deceased_expansion.mixin.lootr.zombie_extreme;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import noobanidus.mods.lootr.util.ChestUtil;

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

@Mixin(value = {FridgeBlock.class, ToolBoxBlock.class, DeadBodyBlock.class, MedicineBoxBlock.class, VendingMachineBlock.class, MilitaryCargoBlock.class, BlackOpsCargoBlock.class, CupboardBlock.class, TrashBucketBlock.class, BirdsnestBlock.class, DecomposingBackpackBlock.class, NightStandBlock.class})
public abstract class BlocksMixin extends Block implements IDeadModified, IDeadInteractable {
    public BlocksMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Called for its side effects only; whatever it returns is ignored.
        super.m_6227_(state, level, pos, player, hand, hitResult);
        // With shift held the click goes to Lootr's sneak handling; otherwise Lootr opens the
        // per-player container.
        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        // SUCCESS is returned whichever branch ran.
        return InteractionResult.SUCCESS;
    }
}
