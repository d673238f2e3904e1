/*
 * Gives eight furniture block classes one shared override of m_6227_. The inherited behaviour runs
 * first and its result is dropped. Then the call is passed to Lootr's ChestUtil: handleLootSneak
 * when m_6144_ holds for the player, handleLootChest otherwise. SUCCESS is returned in every case.
 */
package bogdan.deceased_expansion.mixin.lootr.furniture.refurbished;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import com.mrcrayfish.furniture.refurbished.block.CoolerBlock;
import com.mrcrayfish.furniture.refurbished.block.CrateBlock;
import com.mrcrayfish.furniture.refurbished.block.DrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.FridgeBlock;
import com.mrcrayfish.furniture.refurbished.block.KitchenDrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.MailboxBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageJarBlock;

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

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * One mixin targets every listed class, so each gets the same override and the same two
 * interfaces.
 */
@Mixin(
        {
                DrawerBlock.class,
                CrateBlock.class,
                FridgeBlock.class,
                StorageCabinetBlock.class,
                StorageJarBlock.class,
                CoolerBlock.class,
                KitchenDrawerBlock.class,
                MailboxBlock.class
        }
)
public abstract class BlocksMixin extends Block implements IDeadModified, IDeadInteractable {
    public BlocksMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult pHit) {
        // The superclass result is ignored, so whatever it returns cannot stop the ChestUtil
        // handling that follows.
        super.m_6227_(state, level, pos, player, hand, pHit);
        if (player.m_6144_()) {
            ChestUtil.handleLootSneak(this, level, pos, player);
        } else {
            ChestUtil.handleLootChest(this, level, pos, player);
        }
        // SUCCESS is returned on both branches, whatever ChestUtil did.
        return InteractionResult.SUCCESS;
    }
}
