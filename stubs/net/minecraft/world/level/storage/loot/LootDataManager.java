// Stands in for Minecraft's LootDataManager: the loot tables the server has loaded, by id.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** Loads a table under its id, as a data pack does. */
    public void register(ResourceLocation id, LootTable table) {
        tables.put(id, table);
    }

    /** The empty table for an unknown id. */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }
}
