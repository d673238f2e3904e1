// Stands in for Minecraft's LootTableTrigger, fired when a player generates loot; no advancement
// listens for it here.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class LootTableTrigger {
    public void m_54597_(ServerPlayer player, ResourceLocation table) {
    }
}
