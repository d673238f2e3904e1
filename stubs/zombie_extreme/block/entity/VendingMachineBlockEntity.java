// Stands in for Zombie Extreme's vending machine block entity: 27 slots, opened in its VendingMachineGUIMenu.
package zombie_extreme.block.entity;

import zombie_extreme.world.inventory.VendingMachineGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VendingMachineBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<VendingMachineBlockEntity> TYPE = new BlockEntityType<>("zombie_extreme:vending_machine");

    private NonNullList<ItemStack> stacks = NonNullList.withSize(27, ItemStack.EMPTY);

    public VendingMachineBlockEntity(BlockPos pos, BlockState state) {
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
        return new VendingMachineGUIMenu(id, inventory, this);
    }
}
