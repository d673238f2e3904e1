// Stands in for Minecraft's AbstractContainerMenu: a menu's slots and the two lists it keeps in step
// with them to tell what changed (lastSlots for listeners, remoteSlots for the client).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final NonNullList<ItemStack> f_38841_ = NonNullList.create();
    private final NonNullList<ItemStack> f_150394_ = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /** Gives the slot the next menu index and a place in both sync lists. */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        f_38841_.add(ItemStack.EMPTY);
        f_150394_.add(ItemStack.EMPTY);
        return slot;
    }

    public Slot getSlot(int index) {
        return f_38839_.get(index);
    }

    /** Called when the player closes the menu. */
    public void removed(Player player) {
    }
}
