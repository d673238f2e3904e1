// Stands in for Apocalypse Now's MarketshelvesGUIMenu (27 container slots).
package net.mcreator.apocalypsenow.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MarketshelvesGUIMenu extends GuiMenu {
    private BlockEntity boundBlockEntity;
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    public MarketshelvesGUIMenu(int id, Inventory inventory, BlockEntity boundBlockEntity) {
        super(id);
        this.boundBlockEntity = boundBlockEntity;
        bind(customSlots, (Container) boundBlockEntity, inventory);
    }
}
