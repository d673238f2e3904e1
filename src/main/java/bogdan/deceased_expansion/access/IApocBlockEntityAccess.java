package bogdan.deceased_expansion.access;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Exposes the item list of a block entity so mixins can read or drop its contents around a break.
 */
public interface IApocBlockEntityAccess {
    NonNullList<ItemStack> dead$getItems();

    /**
     * Notifies this block entity that it will break soon and performs actions to ensure that everything is dropped later
     * @return Whether this block should drop its loot itself (i.e. the break event will be cancelled, which means that vanilla will NOT drop others)
     */
    boolean dead$notifyBreak();
}
