// Stands in for Apocalypse Now's trashcan1 block entity: 21 slots, opened in its TrashcanguiMenu.
package net.mcreator.apocalypsenow.block.entity;

import net.mcreator.apocalypsenow.world.inventory.TrashcanguiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Trashcan1BlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<Trashcan1BlockEntity> TYPE = new BlockEntityType<>("apocalypsenow:trashcan1");

    private NonNullList<ItemStack> stacks = NonNullList.withSize(21, ItemStack.EMPTY);

    public Trashcan1BlockEntity(BlockPos pos, BlockState state) {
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
        // Passes this block entity itself, while the mod's class passes a FriendlyByteBuf holding
        // its block position, from which the menu finds the block entity.
        return new TrashcanguiMenu(id, inventory, this);
    }
}
