/*
 * Makes coke oven recipe matching ignore the required input stack size, so a stack smaller than
 * one craft's input still matches. The batch count in CokeOvenLogicMixin then decides how many
 * crafts actually run, and that may be zero.
 */
package bogdan.deceased_expansion.mixin.dead.immersiveengineering;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.crafting.IngredientWithSize;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = CokeOvenRecipe.class, remap = false)
public class CokeOvenRecipeMixin {

    @Redirect(method = "matches",
    at = @At(value = "INVOKE",
    target = "Lblusunrize/immersiveengineering/api/crafting/IngredientWithSize;test(Lnet/minecraft/world/item/ItemStack;)Z"))
    private boolean dead$testWithoutSize(IngredientWithSize instance, ItemStack itemStack) {
        return instance.testIgnoringSize(itemStack);
    }

}
