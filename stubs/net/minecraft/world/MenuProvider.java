// Stands in for Minecraft's MenuProvider: what builds the menu a player opens.
package net.minecraft.world;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /**
     * No display name here, unlike Minecraft's, which also asks for one.
     */
    AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
