// Stands in for Minecraft's BaseContainerBlockEntity: a block entity with slots that opens a menu,
// offering its slots to pipes and hoppers as Forge does.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract AbstractContainerMenu createMenu(int id, Inventory inventory);

    public boolean canOpen(Player player) {
        // Always true here; the game's version refuses a player without the lock's key.
        return true;
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return canOpen(player) ? createMenu(id, inventory) : null;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            // A fresh LazyOptional each call; Forge keeps one and invalidates it with the
            // capabilities.
            return LazyOptional.of(() -> new InvWrapper(this)).cast();
        }
        return super.getCapability(cap, side);
    }
}
