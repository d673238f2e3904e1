// Stands in for Minecraft's BlockEntity, with what Forge adds to it (data packets, capabilities).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    /** The state of the block in the level, or the one it was made with before it is placed. */
    public BlockState m_58900_() {
        // Read from the level once placed, while Minecraft's returns the state kept on the block
        // entity.
        return f_58857_ == null ? blockState : f_58857_.m_8055_(f_58858_);
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** Writes this block entity's data onto the item, as picking the block with its contents does. */
    public void m_187476_(ItemStack stack) {
        stack.getOrCreateTag().m_128365_("BlockEntityTag", saveWithoutMetadata());
    }

    /**
     * Empty here, while Minecraft's marks the chunk to be saved.
     */
    public void setChanged() {
    }

    /** Forge: data sent from the server is loaded as saved data is. */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            m_142466_(tag);
        }
    }

    /** Forge: what this block entity offers to pipes and hoppers; nothing by default. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    /** Forge: asks the client to redraw the block's model; there is no client here. */
    public void requestModelDataUpdate() {
    }
}
