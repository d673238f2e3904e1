package bogdan.deceased_expansion.mixin.no_lootr.zombie_extreme;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import zombie_extreme.block.entity.BirdsnestBlockEntity;
import zombie_extreme.block.entity.BlackOpsCargoBlockEntity;
import zombie_extreme.block.entity.CupboardBlockEntity;
import zombie_extreme.block.entity.DeadBodyBlockEntity;
import zombie_extreme.block.entity.DecomposingBackpackBlockEntity;
import zombie_extreme.block.entity.FridgeBlockEntity;
import zombie_extreme.block.entity.MedicineBoxBlockEntity;
import zombie_extreme.block.entity.MilitaryCargoBlockEntity;
import zombie_extreme.block.entity.NightStandBlockEntity;
import zombie_extreme.block.entity.ToolBoxBlockEntity;
import zombie_extreme.block.entity.TrashBucketBlockEntity;
import zombie_extreme.block.entity.VendingMachineBlockEntity;

/**
 * Overrides loading and saving of the loot table so that a copy of the loaded
 * loot table and seed is kept and written under "deceased_lootr" once the
 * container's own loot table has been cleared.
 */
@Mixin({
    BirdsnestBlockEntity.class,
    BlackOpsCargoBlockEntity.class,
    CupboardBlockEntity.class,
    DeadBodyBlockEntity.class,
    DecomposingBackpackBlockEntity.class,
    FridgeBlockEntity.class,
    MedicineBoxBlockEntity.class,
    MilitaryCargoBlockEntity.class,
    NightStandBlockEntity.class,
    ToolBoxBlockEntity.class,
    TrashBucketBlockEntity.class,
    VendingMachineBlockEntity.class
})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity {

    // Copy of the last loaded loot table, kept after the live one is set to null.
    @Unique
    private ResourceLocation dead$savedLootTable;

    @Unique
    private long dead$savedSeed;

    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    // Load the loot table and seed, remembering a copy of both
    @Override
    protected boolean m_59631_(CompoundTag tag) { // loadLootTable
        // Type 8 is a string tag; any other type under "LootTable" is ignored and nothing is
        // loaded.
        if (tag.m_128425_("LootTable", 8)) {
            // Both the live field and the unique copy get the parsed table, so the copy outlives
            // the point where the container clears its own table.
            this.dead$savedLootTable = this.f_59605_ = ResourceLocation.parse(tag.m_128461_("LootTable"));
            if (tag.m_128441_("LootTableSeed")) {
                // Without a "LootTableSeed" key, the seed fields keep whatever they held before.
                this.dead$savedSeed = this.f_59606_ = tag.m_128454_("LootTableSeed");
            }
            return true;
        }
        // A container whose loot was rolled holds only the remembered copy; it is read back so the
        // next save writes it again, and the live table stays null, so nothing is refilled.
        if (tag.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = tag.m_128469_("deceased_lootr");
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        return false;
    }

    // Without a current loot table, save the remembered copy under "deceased_lootr"
    @Override
    protected boolean m_59634_(CompoundTag tag) { // saveLootTable
        // When the table has been cleared, the remembered copy is written under "deceased_lootr"
        // instead of "LootTable", and false is still returned as though nothing was saved.
        if (this.f_59605_ == null) {
            if (this.dead$savedLootTable != null) {
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", this.dead$savedLootTable.toString());
                // A seed of 0 counts as unset and is left out, matching how the live seed is
                // written.
                if (this.dead$savedSeed != 0L) {
                    deadTag.m_128356_("LootTableSeed", this.dead$savedSeed);
                }
                tag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        } else {
            tag.m_128359_("LootTable", this.f_59605_.toString());
            if (this.f_59606_ != 0L) {
                tag.m_128356_("LootTableSeed", this.f_59606_);
            }
            return true;
        }
    }
}
