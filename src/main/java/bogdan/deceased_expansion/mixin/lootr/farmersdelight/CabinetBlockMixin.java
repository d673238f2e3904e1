/*
 * Replaces the cabinet's use handler: it runs the inherited handler, then passes the interaction
 * to Lootr's ChestUtil, using the sneak path when m_6144_() is true and the loot chest path
 * otherwise.
 */
package bogdan.deceased_expansion.mixin.lootr.farmersdelight;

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

import vectorwing.farmersdelight.common.block.CabinetBlock;

@Mixin(CabinetBlock.class)
public class CabinetBlockMixin extends Block implements IDeadModified, IDeadInteractable {

    public CabinetBlockMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The inherited result is discarded; only its side effects remain, and the method always
        // returns SUCCESS.
        super.m_6227_(state, level, pos, player, hand, hitResult);

        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }

        return InteractionResult.SUCCESS;
    }
}
