/*
 * Lets a coke oven run several recipe crafts at once, as many as input and output space allow. In
 * each tickServer call the second getRecipe result is captured, then right after the second
 * getStackInSlot call the batch size is computed and the consumed input is taken off. Later in the
 * same call, the second grow amount, the stack stored in the output slot and the creosote fluid
 * amount are each multiplied by that batch size. The first grow call in tickServer is swallowed.
 * The hooks depend on this order within one call, since they share state through the two cached
 * fields.
 */
package bogdan.deceased_expansion.mixin.dead.immersiveengineering;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;
import blusunrize.immersiveengineering.common.blocks.multiblocks.logic.CokeOvenLogic;

import bogdan.deceased_expansion.DeceasedMain;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CokeOvenLogic.class, remap = false)
public abstract class CokeOvenLogicMixin {

    /**
     * Written by the ordinal-1 getRecipe redirect and read by the bulk-processing inject later in
     * the same tick.
     */
    @Unique
    private CokeOvenRecipe dead$cachedRecipe;

    /**
     * Batch size for the current tick; the output, stored-stack and creosote hooks multiply by it,
     * so a value of 0 scales them all to 0.
     */
    @Unique
    private int dead$cachedProcessedCount;

    @Redirect(method = "tickServer",
    at = @At(value = "INVOKE",
    target = "Lblusunrize/immersiveengineering/common/blocks/multiblocks/logic/CokeOvenLogic;getRecipe(Lblusunrize/immersiveengineering/api/multiblocks/blocks/env/IMultiblockContext;)Lblusunrize/immersiveengineering/api/crafting/CokeOvenRecipe;", ordinal = 1))
    private CokeOvenRecipe dead$cacheRecipe(CokeOvenLogic instance, IMultiblockContext<CokeOvenLogic.State> context) {
        dead$cachedRecipe = getRecipe(context);
        return dead$cachedRecipe;
    }


    @Inject(method = "tickServer", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/common/util/inventory/SlotwiseItemHandler;getStackInSlot(I)Lnet/minecraft/world/item/ItemStack;", ordinal = 1, shift = At.Shift.AFTER))
    private void dead$backportBulkProcessing(IMultiblockContext<CokeOvenLogic.State> context, CallbackInfo ci) {
        CokeOvenLogic.State state = context.getState();
        ItemStack currentOutputStack = state.getInventory().getStackInSlot(OUTPUT_SLOT);
        int itemSpace = 64 - currentOutputStack.m_41613_();
        int fluidSpace = state.getTank().getSpace();

        // Worked example: an output stack whose m_41613_ is 10, a recipe output of 1 and 500
        // creosote, and 3000 tank space give min(54 / 1, 3000 / 500) = 6 crafts by space.
        int spaceLimit = Math.min(itemSpace / dead$cachedRecipe.output.get().m_41613_(), fluidSpace / dead$cachedRecipe.creosoteOutput);

        ItemStack inputStack = state.getInventory().getStackInSlot(INPUT_SLOT);
        // As many crafts as the input stack holds the recipe's input count; fewer inputs than one
        // craft needs make no craft, and the scaled outputs below are then zero.
        dead$cachedProcessedCount = Math.min(spaceLimit, inputStack.m_41613_() / dead$cachedRecipe.input.getCount());

        // With 6 crafts of 2 inputs each, m_41769_ receives -12 on the input stack.
        inputStack.m_41769_(-dead$cachedProcessedCount * dead$cachedRecipe.input.getCount());
    }

    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;grow(I)V", remap = true, ordinal = 1), index = 0)
    private int dead$modifyRecipeOutput(int original) {
        // Scales the amount passed to the second ItemStack grow call, so a per-craft amount of 1
        // with 6 crafts becomes 6.
        return original * dead$cachedProcessedCount;
    }

    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/common/util/inventory/SlotwiseItemHandler;setStackInSlot(ILnet/minecraft/world/item/ItemStack;)V"), index = 1)
    private @NotNull ItemStack dead$modifyRecipeOutput(@NotNull ItemStack stack) {
        // The stored stack comes from m_255036_ with the stack's m_41613_ multiplied by the batch
        // size.
        return stack.m_255036_(stack.m_41613_() * dead$cachedProcessedCount);
    }

    @Final
    @Shadow
    public static int INPUT_SLOT;

    @Final
    @Shadow
    public static int OUTPUT_SLOT;

    @Shadow
    public abstract CokeOvenRecipe getRecipe(IMultiblockContext<CokeOvenLogic.State> context);

    @Redirect(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;grow(I)V", remap = true, ordinal = 0))
    private void dead$removeShrink(ItemStack itemStack, int count) {
        // The redirected call is dropped every time; the flag only limits the debug message to
        // once, and being static it is shared by all ovens.
        if (!dead$removedShrink) {
            DeceasedMain.LOGGER.debug("Removed the first instance of item stack shrinking in CokeOvenLogic tickServer method");
            dead$removedShrink = true;
        }
    }

    @Unique
    private static boolean dead$removedShrink = false;

    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidStack;<init>(Lnet/minecraft/world/level/material/Fluid;I)V"), index = 1)
    private int dead$modifyCreosoteOutput(int original) {
        // Creosote per craft times the batch size, for example 500 × 6 = 3000, which fits the tank
        // space used in the limit above.
        return original * dead$cachedProcessedCount;
    }
}
