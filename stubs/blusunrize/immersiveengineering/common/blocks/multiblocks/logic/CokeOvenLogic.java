// Stands in for Immersive Engineering's CokeOvenLogic: a cycle starts when the input matches a
// recipe, counts down, and when it finishes the input is taken, the result goes to the output slot
// and the creosote to the tank.
package blusunrize.immersiveengineering.common.blocks.multiblocks.logic;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;
import blusunrize.immersiveengineering.common.util.inventory.SlotwiseItemHandler;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class CokeOvenLogic {
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    public static final Fluid CREOSOTE = new Fluid("immersiveengineering:creosote");

    public State createInitialState() {
        return new State();
    }

    public void tickServer(IMultiblockContext<State> context) {
        State state = context.getState();
        if (state.processMax == 0) {
            CokeOvenRecipe recipe = getRecipe(context);
            if (recipe != null) {
                state.processMax = recipe.time;
                state.process = recipe.time;
            }
        } else if (state.process > 0) {
            state.process--;
        } else {
            state.processMax = 0;
            CokeOvenRecipe recipe = getRecipe(context);
            if (recipe != null) {
                ItemStack result = recipe.output.get().copy();
                ItemStack outputStack = state.getInventory().getStackInSlot(OUTPUT_SLOT);
                if (outputStack.isEmpty() || ItemStack.isSameItem(outputStack, result)
                        && outputStack.m_41613_() + result.m_41613_() <= outputStack.getMaxStackSize()) {
                    state.getInventory().getStackInSlot(INPUT_SLOT).m_41769_(-recipe.input.getCount());
                    if (!outputStack.isEmpty()) {
                        outputStack.m_41769_(result.m_41613_());
                    } else {
                        state.getInventory().setStackInSlot(OUTPUT_SLOT, result);
                    }
                    state.getTank().fill(new FluidStack(CREOSOTE, recipe.creosoteOutput));
                }
            }
        }
    }

    public CokeOvenRecipe getRecipe(IMultiblockContext<State> context) {
        return CokeOvenRecipe.findRecipe(context.getState().getInventory().getStackInSlot(INPUT_SLOT));
    }

    public static class State {
        private final SlotwiseItemHandler inventory = new SlotwiseItemHandler(2);
        private final FluidTank tank = new FluidTank(12000);
        public int process;
        public int processMax;

        public SlotwiseItemHandler getInventory() {
            return inventory;
        }

        public FluidTank getTank() {
            return tank;
        }
    }
}
