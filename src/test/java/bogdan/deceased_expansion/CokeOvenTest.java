/*
 * Runs Immersive Engineering's coke oven logic through one full cycle against a single registered
 * recipe that turns four coal into coke. Each test checks how many crafts the cycle makes and what
 * is left in the input slot, the output slot and the creosote tank. The cycle helper fills both
 * slots, ticks once to start the process, then keeps ticking until processMax drops back to 0.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.crafting.IngredientWithSize;
import blusunrize.immersiveengineering.common.blocks.multiblocks.blockimpl.MultiblockContext;
import blusunrize.immersiveengineering.common.blocks.multiblocks.logic.CokeOvenLogic;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CokeOvenTest {
    private static final Item COKE = new Item("immersiveengineering:coal_coke");

    static {
        // The recipe goes into the static RECIPES list once, when the class loads, and every test
        // here shares it; the expected results work out to 500 creosote per craft.
        CokeOvenRecipe.RECIPES.add(new CokeOvenRecipe(new IngredientWithSize(Items.COAL, 4), () -> new ItemStack(COKE), 500, 10));
    }

    /** Runs one cycle of the oven and gives the coal, the coke and the creosote it ends with. */
    private static int[] cycle(int coal, int coke) {
        CokeOvenLogic oven = new CokeOvenLogic();
        CokeOvenLogic.State state = oven.createInitialState();
        MultiblockContext<CokeOvenLogic.State> context = new MultiblockContext<>(state);
        state.getInventory().setStackInSlot(CokeOvenLogic.INPUT_SLOT, new ItemStack(Items.COAL, coal));
        state.getInventory().setStackInSlot(CokeOvenLogic.OUTPUT_SLOT, coke == 0 ? ItemStack.EMPTY : new ItemStack(COKE, coke));
        oven.tickServer(context);
        // This start check must hold even for 3 coal, fewer than one craft takes; that cycle then
        // ends having used nothing.
        assertTrue(state.processMax > 0, "the cycle did not start");
        // The loop stops on its own after 100 ticks, so a cycle that never ends returns whatever
        // state it reached instead of hanging the test.
        for (int tick = 0; tick < 100 && state.processMax > 0; tick++) {
            oven.tickServer(context);
        }
        return new int[] {state.getInventory().getStackInSlot(CokeOvenLogic.INPUT_SLOT).m_41613_(),
                state.getInventory().getStackInSlot(CokeOvenLogic.OUTPUT_SLOT).m_41613_(), state.getTank().getFluidAmount()};
    }

    @Test
    void fewerInputsThanOneCraftTakesStayInTheSlot() {
        assertArrayEquals(new int[] {3, 0, 0}, cycle(3, 0));
    }

    @Test
    void aCycleCraftsAsOftenAsTheInputHoldsTheRecipesCount() {
        // 10 coal holds 4 twice: 2 coke, 10 − 8 = 2 coal left, and 2 × 500 = 1000 creosote.
        assertArrayEquals(new int[] {2, 2, 1000}, cycle(10, 0));
    }

    @Test
    void theOutputSlotsRoomLimitsTheCycle() {
        // 63 coke leaves room for one more in a 64 stack, so only one craft runs: 10 − 4 = 6 coal,
        // 64 coke, 500 creosote.
        assertArrayEquals(new int[] {6, 64, 500}, cycle(10, 63));
    }
}
