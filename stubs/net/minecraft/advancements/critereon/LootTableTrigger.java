// Stands in for Minecraft's LootTableTrigger: records each loot table a player generated, for the
// advancements that listen for it.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class LootTableTrigger {
    private final List<ResourceLocation> triggered = new ArrayList<>();

    public void m_54597_(ServerPlayer player, ResourceLocation table) {
        triggered.add(table);
    }

    public List<ResourceLocation> getTriggered() {
        return triggered;
    }
}
