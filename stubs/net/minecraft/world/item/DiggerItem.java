// Stands in for Minecraft's DiggerItem: pickaxes, shovels, axes and hoes.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(String id) {
        super(id, 1);
    }
}
