// Stands in for Lootr's SpecialChestInventory: one player's own inventory of a loot container.
package noobanidus.mods.lootr.data;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

import noobanidus.mods.lootr.api.MenuBuilder;
import noobanidus.mods.lootr.api.inventory.ILootrInventory;

public class SpecialChestInventory implements ILootrInventory, Container, MenuProvider {
    private static final MenuType<?>[] CHEST_TYPES = {MenuType.GENERIC_9x1, MenuType.GENERIC_9x2, MenuType.GENERIC_9x3,
            MenuType.GENERIC_9x4, MenuType.GENERIC_9x5, MenuType.GENERIC_9x6};

    private final UUID tileId;
    private final BlockPos pos;
    private final NonNullList<ItemStack> contents;
    private MenuBuilder menuBuilder;

    public SpecialChestInventory(UUID tileId, BlockPos pos, int size) {
        this.tileId = tileId;
        this.pos = pos;
        this.contents = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public UUID getTileId() {
        return tileId;
    }

    public void setMenuBuilder(MenuBuilder menuBuilder) {
        this.menuBuilder = menuBuilder;
    }

    /** The container at this inventory's position, on the server only. */
    @Override
    public BaseContainerBlockEntity getBlockEntity(Level level) {
        if (level == null || level.m_5776_()) {
            return null;
        }
        return level.getBlockEntity(pos) instanceof BaseContainerBlockEntity container ? container : null;
    }

    @Override
    public BlockPos getPos() {
        return pos;
    }

    @Override
    public NonNullList<ItemStack> getInventoryContents() {
        return contents;
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        int rows = getContainerSize() / 9;
        if (menuBuilder != null) {
            return menuBuilder.build(id, inventory, this, rows);
        }
        return new ChestMenu(CHEST_TYPES[rows - 1], id, inventory, this, rows);
    }

    @Override
    public int getContainerSize() {
        return contents.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return contents.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        contents.set(slot, stack);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return contents.get(slot).isEmpty() ? ItemStack.EMPTY : contents.get(slot).split(count);
    }

    @Override
    public void m_5856_(Player player) {
        BaseContainerBlockEntity blockEntity = getBlockEntity(player.m_9236_());
        if (blockEntity != null) {
            blockEntity.m_5856_(player);
        }
    }

    @Override
    public void m_5785_(Player player) {
        BaseContainerBlockEntity blockEntity = getBlockEntity(player.m_9236_());
        if (blockEntity != null) {
            blockEntity.m_5785_(player);
        }
    }
}
