// Stands in for Lootr's DataStorage: each player's inventory of each loot container, kept per
// container (tile id) and player.
package noobanidus.mods.lootr.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import noobanidus.mods.lootr.api.LootFiller;

public final class DataStorage {
    /**
     * Held only in memory in this stub, so lost on restart; Lootr saves these with the world.
     */
    private static final Map<UUID, Map<UUID, SpecialChestInventory>> INVENTORIES = new HashMap<>();

    private DataStorage() {
    }

    /** The inventories of one container by player; none where the level has no server to keep them. */
    private static Map<UUID, SpecialChestInventory> getData(Level level, UUID id) {
        return level.m_7654_() == null ? null : INVENTORIES.computeIfAbsent(id, key -> new HashMap<>());
    }

    /** The player's inventory of the container, made and filled the first time they open it. */
    public static SpecialChestInventory getInventory(Level level, UUID id, BlockPos pos, ServerPlayer player, RandomizableContainerBlockEntity tile, LootFiller filler) {
        if (level.m_5776_()) {
            return null;
        }
        Map<UUID, SpecialChestInventory> data = getData(level, id);
        if (data == null) {
            return null;
        }
        SpecialChestInventory inventory = data.get(player.getUUID());
        if (inventory == null) {
            inventory = new SpecialChestInventory(id, pos, tile.getContainerSize());
            filler.unpackLootTable(player, inventory, null, -1);
            data.put(player.getUUID(), inventory);
        }
        return inventory;
    }
}
