/*
 * Keeps a second record of a drawer's loot table that outlives the live one. On load, a top-level
 * "LootTable" entry fills both the inherited f_59605_/f_59606_ and the unique copies. On save, a
 * set f_59605_ is written back at top level, while a null f_59605_ with a remembered copy is
 * written as a nested "deceased_lootr" tag. Loading that nested tag refills only the copies, so
 * the record survives any number of save and load cycles without giving the drawer a table to roll
 * again.
 */
package bogdan.deceased_expansion.mixin.no_lootr.another_furniture;

import com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DrawerBlockEntity.class)
public abstract class DrawerBlockEntityMixin extends RandomizableContainerBlockEntity {

    /**
     * When this is non-null and f_59605_ is null, a save writes the nested "deceased_lootr" tag.
     */
    @Unique private ResourceLocation dead$savedLootTable;
    @Unique private long             dead$savedSeed;

    protected DrawerBlockEntityMixin(BlockEntityType<?> pType, BlockPos pWorldPosition, BlockState pBlockState) {
        super(pType, pWorldPosition, pBlockState);
    }

    @Override
    protected boolean m_59631_(CompoundTag pCompound) {

        if (pCompound.m_128425_("LootTable", 8)) {

            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pCompound.m_128461_("LootTable"));

            if (pCompound.m_128441_("LootTableSeed")) {
                dead$savedSeed = f_59606_ = pCompound.m_128454_("LootTableSeed");
            }

            return true;
        }

        // A container whose loot was rolled holds only the remembered copy; it is read back so the
        // next save writes it again, and the live table stays null, so nothing is refilled.
        if (pCompound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = pCompound.m_128469_("deceased_lootr");
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        return false;
    }

    @Override
    protected boolean m_59634_(CompoundTag pCompound) {

        if (f_59605_ == null) {

            // Loot was already rolled: keep the original table under a separate key
            if (dead$savedLootTable != null) {

                CompoundTag lootTable = new CompoundTag();
                lootTable.m_128359_("LootTable", dead$savedLootTable.toString());

                // A zero seed is left out, so the nested tag then carries only the table name.
                if (dead$savedSeed != 0) {
                    lootTable.m_128356_("LootTableSeed", dead$savedSeed);
                }

                pCompound.m_128365_("deceased_lootr", lootTable);
            }

            return false;
        }

        pCompound.m_128359_("LootTable", f_59605_.toString());

        if (f_59606_ != 0) {
            pCompound.m_128356_("LootTableSeed", f_59606_);
        }

        return true;
    }
}
