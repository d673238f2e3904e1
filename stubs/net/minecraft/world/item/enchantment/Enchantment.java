// Stands in for Minecraft's Enchantment: what it can be put on.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    /** Whether this enchantment can be put on the stack. */
    public boolean m_6081_(ItemStack stack) {
        // Always false in this stub, unlike Minecraft's check against the enchantment's category.
        return false;
    }
}
