// Stands in for Apocalypse Now's largeshelvesfill block entity: 55 slots, opened in its LargeshelvesGUIMenu.
package net.mcreator.apocalypsenow.block.entity;

import net.mcreator.apocalypsenow.world.inventory.LargeshelvesGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LargeshelvesfillBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<LargeshelvesfillBlockEntity> TYPE = new BlockEntityType<>("apocalypsenow:largeshelvesfill");

    private NonNullList<ItemStack> stacks = NonNullList.withSize(55, ItemStack.EMPTY);

    public LargeshelvesfillBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        loadLootOrItems(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        saveLootOrItems(tag);
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        stacks = items;
    }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
        return new LargeshelvesGUIMenu(id, inventory, this);
    }
}
