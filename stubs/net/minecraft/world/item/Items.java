// Stands in for Minecraft's Items: the few vanilla items the stand-ins and tests use.
package net.minecraft.world.item;

public final class Items {
    public static final Item DIAMOND = new Item("minecraft:diamond");
    public static final Item BREAD = new Item("minecraft:bread");
    public static final Item IRON_INGOT = new Item("minecraft:iron_ingot");
    public static final Item COAL = new Item("minecraft:coal");
    public static final Item STICK = new Item("minecraft:stick");
    public static final Item IRON_PICKAXE = new DiggerItem("minecraft:iron_pickaxe");
    public static final Item IRON_SHOVEL = new DiggerItem("minecraft:iron_shovel");
    public static final Item IRON_SWORD = new SwordItem("minecraft:iron_sword");

    private Items() {
    }
}
