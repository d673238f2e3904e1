// Stands in for Immersive Engineering's IngredientWithSize: an item and how many of it a recipe takes.
package blusunrize.immersiveengineering.api.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class IngredientWithSize {
    private final Item item;
    private final int count;

    public IngredientWithSize(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The right item, at least as many as the recipe takes. */
    public boolean test(ItemStack stack) {
        return testIgnoringSize(stack) && stack.m_41613_() >= count;
    }

    public boolean testIgnoringSize(ItemStack stack) {
        return !stack.isEmpty() && stack.m_41720_() == item;
    }

    public int getCount() {
        return count;
    }
}
