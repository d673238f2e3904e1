// Stands in for Weapon Throw's Return enchantment, which brings a thrown weapon back; it goes on
// swords.
package com.dainxt.weaponthrow.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;

public class ReturnEnchantment extends Enchantment {
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }
}
