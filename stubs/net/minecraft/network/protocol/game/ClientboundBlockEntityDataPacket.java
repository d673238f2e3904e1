// Stands in for Minecraft's packet that carries a block entity's data to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class ClientboundBlockEntityDataPacket {
    private final CompoundTag tag;

    /**
     * The position is dropped; only the tag can be read back.
     */
    public ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_131708_() {
        return tag;
    }
}
