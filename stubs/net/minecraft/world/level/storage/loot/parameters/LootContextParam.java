// Stands in for Minecraft's LootContextParam: a named value handed to a loot table.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
