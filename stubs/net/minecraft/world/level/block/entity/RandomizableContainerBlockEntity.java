// Stands in for Minecraft's RandomizableContainerBlockEntity: a container filled from a loot table
// the first time it is opened or looked into.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> getItems();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    /** Reads the table and seed; true when a table was read, and then the items are not loaded. */
    protected boolean m_59631_(CompoundTag tag) {
        if (tag.m_128425_("LootTable", 8)) {
            f_59605_ = ResourceLocation.parse(tag.m_128461_("LootTable"));
            f_59606_ = tag.m_128454_("LootTableSeed");
            return true;
        }
        return false;
    }

    /** Writes the table and seed; true when a table was written, and then the items are not saved. */
    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) {
            return false;
        }
        tag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) {
            tag.m_128356_("LootTableSeed", f_59606_);
        }
        return true;
    }

    /** Stand-in helper: loads the table, or the items when there is none, as the mods' containers do. */
    protected void loadLootOrItems(CompoundTag tag) {
        NonNullList<ItemStack> items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        if (!m_59631_(tag)) {
            ContainerHelper.loadAllItems(tag, items);
        }
        m_6520_(items);
    }

    /** Stand-in helper: saves the table, or the items when there is none. */
    protected void saveLootOrItems(CompoundTag tag) {
        if (!m_59634_(tag)) {
            ContainerHelper.saveAllItems(tag, getItems());
        }
    }

    /** Rolls the table into this container's own items once, then forgets the table. */
    public void m_59640_(@Nullable Player player) {
        if (f_59605_ != null && f_58857_.m_7654_() != null) {
            LootTable lootTable = f_58857_.m_7654_().m_278653_().m_278676_(f_59605_);
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10563_.m_54597_(serverPlayer, f_59605_);
            }
            f_59605_ = null;
            LootParams.Builder builder = new LootParams.Builder((ServerLevel) f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }
            lootTable.m_287188_(this, builder.m_287235_(LootContextParamSets.f_81411_), f_59606_);
        }
    }

    public void m_59626_(ResourceLocation lootTable, long seed) {
        f_59605_ = lootTable;
        f_59606_ = seed;
    }

    @Override
    public int getContainerSize() {
        return getItems().size();
    }

    @Override
    public boolean isEmpty() {
        m_59640_(null);
        return getItems().stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        m_59640_(null);
        return getItems().get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        m_59640_(null);
        ItemStack stack = getItems().get(slot);
        // Minecraft's calls setChanged when something was taken, which this stub does not.
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(count);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        m_59640_(null);
        // Minecraft's also trims the stack to the container's max stack size and calls setChanged,
        // and this stub does neither.
        getItems().set(slot, stack);
    }

    /** Opening rolls the table for the player who opens it. */
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        if (canOpen(player)) {
            m_59640_(inventory.f_35978_);
            return createMenu(id, inventory);
        }
        return null;
    }
}
