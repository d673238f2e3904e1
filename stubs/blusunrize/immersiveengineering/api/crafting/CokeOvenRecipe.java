// Stands in for Immersive Engineering's CokeOvenRecipe: input, output, creosote and time of one
// coke oven cycle, kept in the list the oven looks recipes up in.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class CokeOvenRecipe {
    public static final List<CokeOvenRecipe> RECIPES = new ArrayList<>();

    public final IngredientWithSize input;
    public final Supplier<ItemStack> output;
    public final int creosoteOutput;
    public final int time;

    public CokeOvenRecipe(IngredientWithSize input, Supplier<ItemStack> output, int creosoteOutput, int time) {
        this.input = input;
        this.output = output;
        this.creosoteOutput = creosoteOutput;
        this.time = time;
    }

    public boolean matches(ItemStack stack) {
        return input.test(stack);
    }

    public static CokeOvenRecipe findRecipe(ItemStack input) {
        for (CokeOvenRecipe recipe : RECIPES) {
            if (recipe.matches(input)) {
                return recipe;
            }
        }
        return null;
    }
}
