/*
 * Lets the return enchantment apply to any stack whose m_41720_ value is a DiggerItem.
 */
package bogdan.deceased_expansion.mixin.dead.weaponthrow;

import com.dainxt.weaponthrow.enchantment.ReturnEnchantment;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ReturnEnchantment.class)
public abstract class ReturnEnchantmentMixin {

    @ModifyReturnValue(method = "canEnchant", at = @At("RETURN"))
    private boolean dead$includeAllTools(boolean original, ItemStack stack) {
        // Only widens the check: a stack the original check accepts stays accepted, and a
        // DiggerItem is added even where the original said no.
        return original || stack.m_41720_() instanceof DiggerItem;
    }
}
