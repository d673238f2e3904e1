/*
 * Lets a menu be rebuilt around a different container: redoMenu clears the existing slots, swaps
 * in the new container, then builds the container slots and finally the player inventory slots, in
 * that order.
 */
package bogdan.deceased_expansion.access;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public interface IApocMenuAccess {
    default void redoMenu(Container container, Inventory inventory) {
        dead$clearSlots();
        dead$setContainer(container);
        dead$reInitSlots(container);
        dead$reInitPlayerInventory(inventory);
    }
    void dead$reInitPlayerInventory(Inventory inventory);
    void dead$clearSlots();
    void dead$reInitSlots(Container container);
    void dead$setContainer(Container blockEntity);
    Container dead$getContainer();

}
