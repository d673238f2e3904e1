/*
 * Replaces use handling on six furniture storage blocks so that every click goes to Lootr's
 * ChestUtil. The sneak handler is chosen when m_6144_ is true, and the chest handler otherwise.
 */
package bogdan.deceased_expansion.mixin.lootr.furniture;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import com.mrcrayfish.furniture.block.BedsideCabinetBlock;
import com.mrcrayfish.furniture.block.CabinetBlock;
import com.mrcrayfish.furniture.block.CoolerBlock;
import com.mrcrayfish.furniture.block.DeskCabinetBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.KitchenDrawerBlock;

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
 * Sends opening of these furniture storage blocks through Lootr's per-player chest handling.
 */
@Mixin(value = {FridgeBlock.class, CoolerBlock.class, KitchenDrawerBlock.class, BedsideCabinetBlock.class,
        DeskCabinetBlock.class, CabinetBlock.class})
public abstract class BlocksMixin extends Block implements IDeadModified, IDeadInteractable {
    public BlocksMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult){
        super.m_6227_(state, level, pos, player, hand, hitResult);
        if(player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        return InteractionResult.SUCCESS;
    }
}
