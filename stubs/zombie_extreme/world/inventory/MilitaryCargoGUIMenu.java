// Stands in for Zombie Extreme's MilitaryCargoGUIMenu (27 container slots).
package zombie_extreme.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MilitaryCargoGUIMenu extends GuiMenu {
    private BlockEntity boundBlockEntity;
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    public MilitaryCargoGUIMenu(int id, Inventory inventory, BlockEntity boundBlockEntity) {
        super(id);
        this.boundBlockEntity = boundBlockEntity;
        bind(customSlots, (Container) boundBlockEntity, inventory);
    }
}
