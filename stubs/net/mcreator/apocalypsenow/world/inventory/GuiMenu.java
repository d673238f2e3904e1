// Stands in for what Apocalypse Now's generated menus share: the block entity's slots in rows of nine,
// each kept in customSlots under its container index, then the player's inventory.
package net.mcreator.apocalypsenow.world.inventory;

import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

public abstract class GuiMenu extends AbstractContainerMenu {
    protected GuiMenu(int id) {
        // Null menu type: Minecraft's getType() then throws.
        super(null, id);
    }

    protected void bind(Map<Integer, Slot> customSlots, Container container, Inventory inventory) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            customSlots.put(i, m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18)));
        }
        InventoryMenu.addPlayerSlots(this, inventory, 84);
    }
}
