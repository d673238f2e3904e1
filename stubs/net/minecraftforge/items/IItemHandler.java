// Stands in for Forge's IItemHandler: item slots that pipes and hoppers reach.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);
}
