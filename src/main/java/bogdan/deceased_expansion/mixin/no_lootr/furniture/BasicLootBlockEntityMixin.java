/*
 * Gives the imported furniture loot block entity a memory of its loot table id and seed that
 * outlasts the live value. Loading fills f_59605_, f_59606_ and the two added fields from a
 * top-level "LootTable" entry, or fills only the added fields from a "deceased_lootr" subtag.
 * Saving writes whichever layout matches whether f_59605_ is still set.
 */
package bogdan.deceased_expansion.mixin.no_lootr.furniture;

import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BasicLootBlockEntity.class)
public abstract class BasicLootBlockEntityMixin extends RandomizableContainerBlockEntity {
    /**
     * Only ever assigned from a parsed id in this class and never set back to null, so it shows
     * whether a table was ever loaded.
     */
    @Unique
    private ResourceLocation dead$savedLootTable;
    @Unique
    private long dead$savedSeed;

    protected BasicLootBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    protected boolean m_59631_(CompoundTag tag) {
        // This branch needs the "LootTable" entry present with type 8; without it a top-level
        // LootTableSeed is ignored even if present.
        if (tag.m_128425_("LootTable", 8)) {
            dead$savedLootTable = this.f_59605_ = ResourceLocation.parse(tag.m_128461_("LootTable"));
            if (tag.m_128441_("LootTableSeed")) {
                dead$savedSeed = f_59606_ = tag.m_128454_("LootTableSeed");
            }
            return true;
        } else {
            // A container whose loot was rolled holds only the remembered copy; it is read back so
            // the next save writes it again, and the live table stays null, so nothing is refilled.
            if (tag.m_128441_("deceased_lootr")) {
                CompoundTag deadTag = tag.m_128469_("deceased_lootr");
                dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
                dead$savedSeed = deadTag.m_128454_("LootTableSeed");
            }
            return false;
        }
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) {
            // Loot already rolled: keep the original table under a separate key
            if (dead$savedLootTable != null) {
                CompoundTag deadTag = new CompoundTag();
                deadTag.m_128359_("LootTable", dead$savedLootTable.toString());
                // Zero doubles as "no seed", so a remembered seed of 0 produces a subtag holding
                // only LootTable.
                if (dead$savedSeed != 0L) {
                    deadTag.m_128356_("LootTableSeed", dead$savedSeed);
                }
                tag.m_128365_("deceased_lootr", deadTag);
            }
            return false;
        } else {
            tag.m_128359_("LootTable", f_59605_.toString());
            if (f_59606_ != 0L) {
                tag.m_128356_("LootTableSeed", f_59606_);
            }
            return true;
        }
    }
}
