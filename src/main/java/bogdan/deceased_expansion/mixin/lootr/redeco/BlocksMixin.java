/*
 * Replaces right-click handling on four furniture blocks with Lootr's loot-chest handling.
 */
package bogdan.deceased_expansion.mixin.lootr.redeco;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import com.delta.redeco.block.custom.CabinetBlock;
import com.delta.redeco.block.custom.DrawersBlock;
import com.delta.redeco.block.custom.SideTableBlock;
import com.delta.redeco.block.custom.TrashBinBlock;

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

@Mixin({SideTableBlock.class, DrawersBlock.class, CabinetBlock.class, TrashBinBlock.class })
public abstract class BlocksMixin extends Block implements IDeadModified, IDeadInteractable {

    public BlocksMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The base interaction still runs, but its result is discarded and ChestUtil takes over.
        super.m_6227_(state, level, pos, player, hand, hitResult);
        // When m_6144_ is true the click goes to handleLootSneak, otherwise to handleLootChest.
        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        // SUCCESS is returned on both paths, whatever the super call or ChestUtil did.
        return InteractionResult.SUCCESS;
    }
}
