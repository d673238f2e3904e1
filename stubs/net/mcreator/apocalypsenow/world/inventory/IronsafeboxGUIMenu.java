// Stands in for Apocalypse Now's IronsafeboxGUIMenu (21 container slots).
package net.mcreator.apocalypsenow.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.entity.BlockEntity;

public class IronsafeboxGUIMenu extends GuiMenu {
    private BlockEntity boundBlockEntity;
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    public IronsafeboxGUIMenu(int id, Inventory inventory, BlockEntity boundBlockEntity) {
        super(id);
        this.boundBlockEntity = boundBlockEntity;
        bind(customSlots, (Container) boundBlockEntity, inventory);
    }
}
