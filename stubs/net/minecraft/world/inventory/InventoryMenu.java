// Stands in for Minecraft's InventoryMenu: the player's own menu, open when no other is.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        // Unlike Minecraft's, this menu has no crafting, armor or offhand slots.
        addPlayerSlots(this, inventory, 84);
    }

    /** The three main rows (inventory 9 to 35) from y, then the hotbar (0 to 8) 58 below. */
    public static void addPlayerSlots(AbstractContainerMenu menu, Inventory inventory, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                menu.m_38897_(new Slot(inventory, column + (row + 1) * 9, 8 + column * 18, y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            menu.m_38897_(new Slot(inventory, column, 8 + column * 18, y + 58));
        }
    }
}
