// Stands in for Lootr's ChestUtil: what a right-click on a loot container does.
package noobanidus.mods.lootr.util;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.data.DataStorage;
import noobanidus.mods.lootr.data.SpecialChestInventory;

public final class ChestUtil {
    private ChestUtil() {
    }

    /** Opens the player's own inventory of the container and counts them among its openers. */
    public static void handleLootChest(Block block, Level level, BlockPos pos, Player player) {
        if (level.m_5776_() || player.m_5833_()) {
            return;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof ILootBlockEntity tile && blockEntity instanceof RandomizableContainerBlockEntity container && tile.getTileId() != null) {
            SpecialChestInventory inventory = DataStorage.getInventory(level, tile.getTileId(), pos, (ServerPlayer) player, container, tile::unpackLootTable);
            if (inventory == null) {
                return;
            }
            if (tile.getOpeners().add(player.getUUID())) {
                blockEntity.setChanged();
                tile.updatePacketViaState();
            }
            player.openMenu(inventory);
        }
    }

    /** Takes the player off the openers, so the container shows as unopened to them again. */
    public static void handleLootSneak(Block block, Level level, BlockPos pos, Player player) {
        if (level.m_5776_()) {
            return;
        }
        if (level.getBlockEntity(pos) instanceof ILootBlockEntity tile && tile.getOpeners().remove(player.getUUID())) {
            ((BlockEntity) tile).setChanged();
            tile.updatePacketViaState();
        }
    }

    public static Component getInvalidTable(ResourceLocation table) {
        return Component.literal("The loot table '" + table + "' could not be found, so this container is empty.");
    }
}
