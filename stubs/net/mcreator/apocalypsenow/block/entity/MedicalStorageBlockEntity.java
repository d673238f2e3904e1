// Stands in for Apocalypse Now's medical storage block entity: 9 slots, opened in its MedicalcrateGUIMenu.
package net.mcreator.apocalypsenow.block.entity;

import net.mcreator.apocalypsenow.world.inventory.MedicalcrateGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds 9 item stacks, all empty at first. Load and save run the base method, then the inherited
 * loot-or-items helper on that tag. The menu is a MedicalcrateGUIMenu built over this container.
 */
public class MedicalStorageBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<MedicalStorageBlockEntity> TYPE = new BlockEntityType<>("apocalypsenow:medical_storage");

    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    public MedicalStorageBlockEntity(BlockPos pos, BlockState state) {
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
        return new MedicalcrateGUIMenu(id, inventory, this);
    }
}
