// Stands in for Redeco's side table block entity: 9 slots in a chest
// menu, shown open in its block state while anyone has it open.
package com.delta.redeco.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BlockOpenStateCounter;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SideTableBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<SideTableBlockEntity> TYPE = new BlockEntityType<>("redeco:side_table");

    private NonNullList<ItemStack> items;
    private ContainerOpenersCounter openersCounter;

    public SideTableBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
        items = NonNullList.withSize(9, ItemStack.EMPTY);
        openersCounter = new BlockOpenStateCounter(this);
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
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
        return new ChestMenu(null, id, inventory, this, getContainerSize() / 9);
    }

    @Override
    public void m_5856_(Player player) {
        if (!f_58859_ && !player.m_5833_()) {
            openersCounter.m_155452_(player, f_58857_, f_58858_, m_58900_());
        }
    }

    @Override
    public void m_5785_(Player player) {
        if (!f_58859_ && !player.m_5833_()) {
            openersCounter.m_155468_(player, f_58857_, f_58858_, m_58900_());
        }
    }
}
