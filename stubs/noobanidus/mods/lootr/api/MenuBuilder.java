// Stands in for Lootr's MenuBuilder: builds the menu a player's inventory opens in.
package noobanidus.mods.lootr.api;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuBuilder {
    AbstractContainerMenu build(int id, Inventory playerInventory, Container inventory, int rows);
}
