// Stands in for Minecraft's Player: an inventory, an open menu, and the messages shown to them.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public static final EntityType<Player> TYPE = new EntityType<>("minecraft:player");

    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu f_36096_ = inventoryMenu;
    private final List<Component> messages = new ArrayList<>();
    private int containerCounter;
    private float luck;

    public Player(Level level) {
        super(TYPE, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelected();
    }

    /**
     * Always 0 here, as nothing sets luck; the game's Player reads its luck attribute.
     */
    public float m_36336_() {
        return luck;
    }

    /**
     * actionBar is ignored here; every message is kept for getMessages.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }

    /** Closes the open menu, then opens the provider's; nothing opens when it gives no menu. */
    public void openMenu(MenuProvider provider) {
        if (f_36096_ != inventoryMenu) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu != null) {
            f_36096_ = menu;
        }
    }

    public void closeContainer() {
        f_36096_.removed(this);
        f_36096_ = inventoryMenu;
    }
}
