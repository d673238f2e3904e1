/*
 * Exposes the menu's private remoteSlots and lastSlots lists through generated getters, so other
 * mod code can read them by casting a menu to this interface.
 */
package bogdan.deceased_expansion.mixin.lootr.minecraft;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuMixin {

    @Accessor("remoteSlots")
    NonNullList<ItemStack> dead$getRemoteSlots();

    @Accessor("lastSlots")
    NonNullList<ItemStack> dead$getLastSlots();
}
