// Stands in for Lootr's ILootBlockEntity: a container whose loot each player gets for themselves.
package noobanidus.mods.lootr.api.blockentity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import noobanidus.mods.lootr.api.LootFiller;

public interface ILootBlockEntity extends LootFiller {
    ResourceLocation getTable();

    BlockPos getPosition();

    long getSeed();

    /** The players who have opened this container. */
    Set<UUID> getOpeners();

    UUID getTileId();

    /** Sends this block's data to the clients again. */
    void updatePacketViaState();
}
