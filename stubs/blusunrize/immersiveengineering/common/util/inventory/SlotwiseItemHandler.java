// Stands in for Immersive Engineering's SlotwiseItemHandler: a multiblock's item slots.
package blusunrize.immersiveengineering.common.util.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SlotwiseItemHandler {
    private final NonNullList<ItemStack> slots;

    public SlotwiseItemHandler(int size) {
        this.slots = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public ItemStack getStackInSlot(int slot) {
        return slots.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        slots.set(slot, stack);
    }
}
