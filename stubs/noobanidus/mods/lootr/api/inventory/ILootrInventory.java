// Stands in for Lootr's ILootrInventory: what a player's loot inventory belongs to.
package noobanidus.mods.lootr.api.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

public interface ILootrInventory {
    BaseContainerBlockEntity getBlockEntity(Level level);

    BlockPos getPos();

    NonNullList<ItemStack> getInventoryContents();
}
