/*
 * Sends every use of the drawer block to Lootr's ChestUtil handlers, passing this block, the
 * level, position and player. The inherited m_6227_ still runs, but its result is dropped. A
 * player for whom m_6144_ is true goes to handleLootSneak and any other player to handleLootChest.
 * The method always returns SUCCESS, so the caller never sees the superclass outcome.
 */
package bogdan.deceased_expansion.mixin.lootr.another_furniture;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import com.starfish_studios.another_furniture.block.DrawerBlock;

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

@Mixin(DrawerBlock.class)
public abstract class DrawerBlockMixin extends Block implements IDeadModified, IDeadInteractable {
    public DrawerBlockMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        super.m_6227_(state, level, pos, player, hand, hitResult);
        // The hand and hit result are not passed on; only the m_6144_ state decides which handler
        // runs.
        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        return InteractionResult.SUCCESS;
    }
}
