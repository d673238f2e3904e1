// Stands in for Minecraft's Item, registered under its id so saved stacks can be read back.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private static final Map<ResourceLocation, Item> REGISTRY = new HashMap<>();

    private final ResourceLocation id;
    private final int maxStackSize;

    public Item(String id) {
        this(id, 64);
    }

    public Item(String id, int maxStackSize) {
        this.id = ResourceLocation.parse(id);
        this.maxStackSize = maxStackSize;
        // Making an Item registers it here, replacing any same id; the game's constructor
        // registers nothing.
        REGISTRY.put(this.id, this);
    }

    public static Item byId(ResourceLocation id) {
        return REGISTRY.get(id);
    }

    public ResourceLocation getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
