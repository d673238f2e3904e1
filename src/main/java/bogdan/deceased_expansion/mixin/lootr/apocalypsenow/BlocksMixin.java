/*
 * Mixes Lootr handling into each Apocalypse Now block class listed in @Mixin. Each target gains
 * the IDeadModified and IDeadInteractable interfaces, plus an override of the interaction method
 * that takes state, level, position, player, hand and hit. The override runs the superclass
 * handler first. It then passes the block, level, position and player to Lootr's ChestUtil,
 * picking handleLootSneak or handleLootChest from the player's m_6144_ check, and reports SUCCESS.
 * LootrContainersTest shows the result for IronsafeBlock: each player gets a separate inventory,
 * and the block entity's own items stay empty.
 */
package bogdan.deceased_expansion.mixin.lootr.apocalypsenow;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import net.mcreator.apocalypsenow.block.AcaciaPlanksStashBlock;
import net.mcreator.apocalypsenow.block.AcaciacrateBlock;
import net.mcreator.apocalypsenow.block.BirchPlanksStashBlock;
import net.mcreator.apocalypsenow.block.BirchcrateBlock;
import net.mcreator.apocalypsenow.block.BlackpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.BluepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.BrownpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.CarboardboxBlock;
import net.mcreator.apocalypsenow.block.CherryPlanksStashBlock;
import net.mcreator.apocalypsenow.block.CherrycrateBlock;
import net.mcreator.apocalypsenow.block.CokevendingmachineBlock;
import net.mcreator.apocalypsenow.block.CorpseclothBlock;
import net.mcreator.apocalypsenow.block.CorpsesackBlock;
import net.mcreator.apocalypsenow.block.CyanpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.DarkPlanksStashBlock;
import net.mcreator.apocalypsenow.block.DarkcrateBlock;
import net.mcreator.apocalypsenow.block.DesertmilitarystorageBlock;
import net.mcreator.apocalypsenow.block.EmptymarketshelvesBlock;
import net.mcreator.apocalypsenow.block.GraypetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.GreenpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.IceBlock;
import net.mcreator.apocalypsenow.block.IroncrateBlock;
import net.mcreator.apocalypsenow.block.IronlockerBlock;
import net.mcreator.apocalypsenow.block.IronsafeBlock;
import net.mcreator.apocalypsenow.block.JunglePlanksStashBlock;
import net.mcreator.apocalypsenow.block.JunglecrateBlock;
import net.mcreator.apocalypsenow.block.LargeshelvesBlock;
import net.mcreator.apocalypsenow.block.LargeshelvesfillBlock;
import net.mcreator.apocalypsenow.block.LightbluepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.LigthgraypetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.LimepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.MagazineBoxesBlock;
import net.mcreator.apocalypsenow.block.MagentapetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.MangrovePlanksStashBlock;
import net.mcreator.apocalypsenow.block.MangrovecrateBlock;
import net.mcreator.apocalypsenow.block.MarketfridgeBlock;
import net.mcreator.apocalypsenow.block.MarketshelvesBlock;
import net.mcreator.apocalypsenow.block.MechanicsToolChestBlock;
import net.mcreator.apocalypsenow.block.MedicalBoxBlock;
import net.mcreator.apocalypsenow.block.MedicalStorageBlock;
import net.mcreator.apocalypsenow.block.MedicineboxesBlock;
import net.mcreator.apocalypsenow.block.MetalShelvesBlock;
import net.mcreator.apocalypsenow.block.MetalShevelstwoBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesfiveBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesoneBlock;
import net.mcreator.apocalypsenow.block.MetalshelvesthreeBlock;
import net.mcreator.apocalypsenow.block.MetelshelvesfourBlock;
import net.mcreator.apocalypsenow.block.MilitaryboxBlock;
import net.mcreator.apocalypsenow.block.MilitarystorageBlock;
import net.mcreator.apocalypsenow.block.OakPlanksStashBlock;
import net.mcreator.apocalypsenow.block.OrangepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PalletStorageBlock;
import net.mcreator.apocalypsenow.block.PetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PinkpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.PorpsivendingmachineBlock;
import net.mcreator.apocalypsenow.block.PurplepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.RainCollectorBlock;
import net.mcreator.apocalypsenow.block.RedpetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.SedexboxBlock;
import net.mcreator.apocalypsenow.block.SprucePlanksStashBlock;
import net.mcreator.apocalypsenow.block.SprucecrateBlock;
import net.mcreator.apocalypsenow.block.Trashcan1Block;
import net.mcreator.apocalypsenow.block.TrashcanBlock;
import net.mcreator.apocalypsenow.block.TrashcannBlock;
import net.mcreator.apocalypsenow.block.WashingmachineBlock;
import net.mcreator.apocalypsenow.block.WhitepetrolbarrelBlock;
import net.mcreator.apocalypsenow.block.WoodencrateBlock;
import net.mcreator.apocalypsenow.block.YellowpetrolbarrelBlock;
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

/**
 * Routes the right-click on the block of every container block entity in BlockEntitiesMixin
 * through Lootr, so opening happens per player.
 */
@Mixin({
        // Each class on this list receives the two interfaces and the override below; a block left
        // off it keeps its own interaction handling. NoLootrTest expects WoodencrateBlock, from
        // this list, to implement neither interface in its run, so these markers depend on whether
        // this mixin is applied.
        AcaciacrateBlock.class,
        AcaciaPlanksStashBlock.class,
        BirchcrateBlock.class,
        BirchPlanksStashBlock.class,
        BlackpetrolbarrelBlock.class,
        BluepetrolbarrelBlock.class,
        BrownpetrolbarrelBlock.class,
        CarboardboxBlock.class,
        CherrycrateBlock.class,
        CherryPlanksStashBlock.class,
        CokevendingmachineBlock.class,
        CorpseclothBlock.class,
        CorpsesackBlock.class,
        CyanpetrolbarrelBlock.class,
        DarkcrateBlock.class,
        DarkPlanksStashBlock.class,
        DesertmilitarystorageBlock.class,
        EmptymarketshelvesBlock.class,
        GraypetrolbarrelBlock.class,
        GreenpetrolbarrelBlock.class,
        IceBlock.class,
        IroncrateBlock.class,
        IronlockerBlock.class,
        IronsafeBlock.class,
        JunglecrateBlock.class,
        JunglePlanksStashBlock.class,
        LargeshelvesBlock.class,
        LargeshelvesfillBlock.class,
        LightbluepetrolbarrelBlock.class,
        LigthgraypetrolbarrelBlock.class,
        LimepetrolbarrelBlock.class,
        MagazineBoxesBlock.class,
        MagentapetrolbarrelBlock.class,
        MangrovecrateBlock.class,
        MangrovePlanksStashBlock.class,
        MarketfridgeBlock.class,
        MarketshelvesBlock.class,
        MechanicsToolChestBlock.class,
        MedicalBoxBlock.class,
        MedicalStorageBlock.class,
        MedicineboxesBlock.class,
        MetalShelvesBlock.class,
        MetalshelvesfiveBlock.class,
        MetalshelvesoneBlock.class,
        MetalshelvesthreeBlock.class,
        MetalShevelstwoBlock.class,
        MetelshelvesfourBlock.class,
        MilitaryboxBlock.class,
        MilitarystorageBlock.class,
        OakPlanksStashBlock.class,
        OrangepetrolbarrelBlock.class,
        PalletStorageBlock.class,
        PetrolbarrelBlock.class,
        PinkpetrolbarrelBlock.class,
        PorpsivendingmachineBlock.class,
        PurplepetrolbarrelBlock.class,
        RainCollectorBlock.class,
        RedpetrolbarrelBlock.class,
        SedexboxBlock.class,
        SprucecrateBlock.class,
        SprucePlanksStashBlock.class,
        Trashcan1Block.class,
        TrashcanBlock.class,
        TrashcannBlock.class,
        WashingmachineBlock.class,
        WhitepetrolbarrelBlock.class,
        WoodencrateBlock.class,
        YellowpetrolbarrelBlock.class
})
public abstract class BlocksMixin extends Block implements IDeadModified, IDeadInteractable {
    // Java needs a constructor that reaches one of Block's constructors for the class to compile;
    // this one forwards the properties unchanged and adds no state.
    public BlocksMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    // The block passed to ChestUtil is this, which at runtime is the target block instance, so
    // Lootr is handed the Apocalypse Now block itself.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The superclass handler runs before Lootr's; whatever InteractionResult it returns is
        // dropped, since the method always ends by returning SUCCESS.
        super.m_6227_(state, level, pos, player, hand, hitResult);
        // The player's m_6144_ result picks the Lootr path. GameWorld.rightClick sets the shift
        // key just before the click, and in LootrContainersTest a shift-held click leaves the
        // player with no container menu and out of the openers set.
        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            // Otherwise the player gets the inventory Lootr keeps for them at this position: a
            // second player gets a separate one, and the same player gets the same object back on
            // a later click.
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        // SUCCESS is returned on both paths whatever Lootr did, so the click counts as handled
        // even when the table resolves to nothing and the inventory opens empty.
        return InteractionResult.SUCCESS;
    }
}
