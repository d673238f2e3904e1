/*
 * Gives the listed apocalypsenow container block entities a lasting record of their loot table.
 * Loading copies a top-level "LootTable" and its optional seed into both the inherited
 * f_59605_/f_59606_ and the unique fields, and saving writes f_59605_ back at top level while it
 * is set. Once f_59605_ is null, saving writes the unique copies under "deceased_lootr" instead.
 * Loading that key refills only the copies without setting f_59605_, so the record persists across
 * any number of save and load cycles. Both methods return true only when they handled a live
 * table.
 */
package bogdan.deceased_expansion.mixin.no_lootr.apocalypsenow;

import net.mcreator.apocalypsenow.block.entity.AcaciaPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.AcaciacrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BlackpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BrownpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CarboardboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherryPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherrycrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CokevendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpseclothBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpsesackBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CyanpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DesertmilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.EmptymarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GreenpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IceBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IroncrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronlockerBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronsafeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesfillBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LightbluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LigthgraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LimepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagazineBoxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagentapetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketfridgeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MechanicsToolChestBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalBoxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicineboxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShevelstwoBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesfiveBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesoneBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesthreeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetelshelvesfourBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitaryboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OakPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OrangepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PalletStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PinkpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PorpsivendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PurplepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RainCollectorBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RedpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SedexboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.Trashcan1BlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcanBlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcannBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WashingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WhitepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WoodencrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.YellowpetrolbarrelBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin merges the fields and both methods below into every class in this list, so one change here
 * alters the save format of all of them. A class added here must, like the rest, sit below
 * RandomizableContainerBlockEntity for the overrides to line up.
 */
@Mixin({
        AcaciacrateBlockEntity.class,
        AcaciaPlanksStashBlockEntity.class,
        BirchcrateBlockEntity.class,
        BirchPlanksStashBlockEntity.class,
        BlackpetrolbarrelBlockEntity.class,
        BluepetrolbarrelBlockEntity.class,
        BrownpetrolbarrelBlockEntity.class,
        CarboardboxBlockEntity.class,
        CherrycrateBlockEntity.class,
        CherryPlanksStashBlockEntity.class,
        CokevendingmachineBlockEntity.class,
        CorpseclothBlockEntity.class,
        CorpsesackBlockEntity.class,
        CyanpetrolbarrelBlockEntity.class,
        DarkcrateBlockEntity.class,
        DarkPlanksStashBlockEntity.class,
        DesertmilitarystorageBlockEntity.class,
        EmptymarketshelvesBlockEntity.class,
        GraypetrolbarrelBlockEntity.class,
        GreenpetrolbarrelBlockEntity.class,
        IceBlockEntity.class,
        IroncrateBlockEntity.class,
        IronlockerBlockEntity.class,
        IronsafeBlockEntity.class,
        JunglecrateBlockEntity.class,
        JunglePlanksStashBlockEntity.class,
        LargeshelvesBlockEntity.class,
        LargeshelvesfillBlockEntity.class,
        LightbluepetrolbarrelBlockEntity.class,
        LigthgraypetrolbarrelBlockEntity.class,
        LimepetrolbarrelBlockEntity.class,
        MagazineBoxesBlockEntity.class,
        MagentapetrolbarrelBlockEntity.class,
        MangrovecrateBlockEntity.class,
        MangrovePlanksStashBlockEntity.class,
        MarketfridgeBlockEntity.class,
        MarketshelvesBlockEntity.class,
        MechanicsToolChestBlockEntity.class,
        MedicalBoxBlockEntity.class,
        MedicalStorageBlockEntity.class,
        MedicineboxesBlockEntity.class,
        MetalShelvesBlockEntity.class,
        MetalshelvesfiveBlockEntity.class,
        MetalshelvesoneBlockEntity.class,
        MetalshelvesthreeBlockEntity.class,
        MetalShevelstwoBlockEntity.class,
        MetelshelvesfourBlockEntity.class,
        MilitaryboxBlockEntity.class,
        MilitarystorageBlockEntity.class,
        OakPlanksStashBlockEntity.class,
        OrangepetrolbarrelBlockEntity.class,
        PalletStorageBlockEntity.class,
        PetrolbarrelBlockEntity.class,
        PinkpetrolbarrelBlockEntity.class,
        PorpsivendingmachineBlockEntity.class,
        PurplepetrolbarrelBlockEntity.class,
        RainCollectorBlockEntity.class,
        RedpetrolbarrelBlockEntity.class,
        SedexboxBlockEntity.class,
        SprucecrateBlockEntity.class,
        SprucePlanksStashBlockEntity.class,
        Trashcan1BlockEntity.class,
        TrashcanBlockEntity.class,
        TrashcannBlockEntity.class,
        WashingmachineBlockEntity.class,
        WhitepetrolbarrelBlockEntity.class,
        WoodencrateBlockEntity.class,
        YellowpetrolbarrelBlockEntity.class
})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity {

    // This copy survives f_59605_ being cleared. When it is non-null and f_59605_ is null,
    // m_59634_ writes the nested "deceased_lootr" tag; otherwise that tag is skipped.
    @Unique private ResourceLocation dead$savedLootTable;
    // This is the seed paired with the copy above. When it is 0, the nested tag is written without
    // a "LootTableSeed" entry.
    @Unique private long             dead$savedSeed;

    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pWorldPosition, BlockState pBlockState) {
        super(pType, pWorldPosition, pBlockState);
    }

    // Reads "LootTable" and the optional "LootTableSeed" into both the inherited fields and the
    // copies above. It returns true only when the table entry passed the m_128425_ check.
    // Returning false leaves f_59605_ and f_59606_ unchanged.
    @Override
    protected boolean m_59631_(CompoundTag pCompound) {

        if (pCompound.m_128425_("LootTable", 8)) {

            // The chained assignment makes f_59605_ and the copy equal here, so a later clearing
            // of f_59605_ still leaves the copy to save.
            dead$savedLootTable = f_59605_ = ResourceLocation.parse(pCompound.m_128461_("LootTable"));

            // Without a "LootTableSeed" entry, f_59606_ and dead$savedSeed keep the values they
            // already held.
            if (pCompound.m_128441_("LootTableSeed")) {
                dead$savedSeed = f_59606_ = pCompound.m_128454_("LootTableSeed");
            }

            return true;
        }

        // A container whose loot was rolled holds only the remembered copy; it is read back so the
        // next save writes it again, and the live table stays null, so nothing is refilled.
        if (pCompound.m_128441_("deceased_lootr")) {
            // Example: a nested tag {LootTable: "a:b", LootTableSeed: 42} sets the copies to a:b
            // and 42. With f_59605_ still null, the next m_59634_ takes its first branch and
            // writes the same nested tag back.
            CompoundTag deadTag = pCompound.m_128469_("deceased_lootr");
            dead$savedLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            dead$savedSeed = deadTag.m_128454_("LootTableSeed");
        }
        // False is returned here whether or not the nested tag existed, since f_59605_ was not
        // set.
        return false;
    }

    // Writes the live table when f_59605_ is set, and otherwise the remembered copy under
    // "deceased_lootr". It never writes both, so a tag holds either a top-level "LootTable" or the
    // nested one, which lets m_59631_ tell them apart by checking the top-level entry first.
    @Override
    protected boolean m_59634_(CompoundTag pCompound) {

        // With both f_59605_ and the copy null, nothing loot-related is written and the method
        // returns false.
        if (f_59605_ == null) {

            // Loot was already rolled: keep the original table under a separate key
            if (dead$savedLootTable != null) {

                // Example: copy a:b with seed 42 becomes {LootTable: "a:b", LootTableSeed: 42}
                // under "deceased_lootr"; with seed 0 it becomes {LootTable: "a:b"} alone.
                CompoundTag lootTable = new CompoundTag();
                lootTable.m_128359_("LootTable", dead$savedLootTable.toString());

                if (dead$savedSeed != 0) {
                    lootTable.m_128356_("LootTableSeed", dead$savedSeed);
                }

                pCompound.m_128365_("deceased_lootr", lootTable);
            }

            // The method returns false even after writing the nested tag, because no live table
            // was saved.
            return false;
        }

        // Example: f_59605_ a:b and f_59606_ 42 write LootTable "a:b" and LootTableSeed 42 at top
        // level and return true; with seed 0, only LootTable is written.
        pCompound.m_128359_("LootTable", f_59605_.toString());

        if (f_59606_ != 0) {
            pCompound.m_128356_("LootTableSeed", f_59606_);
        }

        return true;
    }
}
