// Stands in for Zombie Extreme's medicine box block entity: 18 slots, opened in its MedicalBoxGUIMenu.
package zombie_extreme.block.entity;

import zombie_extreme.world.inventory.MedicalBoxGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MedicineBoxBlockEntity extends RandomizableContainerBlockEntity {
    public static final BlockEntityType<MedicineBoxBlockEntity> TYPE = new BlockEntityType<>("zombie_extreme:medicine_box");

    private NonNullList<ItemStack> stacks = NonNullList.withSize(18, ItemStack.EMPTY);

    public MedicineBoxBlockEntity(BlockPos pos, BlockState state) {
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
        return new MedicalBoxGUIMenu(id, inventory, this);
    }
}
