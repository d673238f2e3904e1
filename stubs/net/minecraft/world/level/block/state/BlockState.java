// Stands in for Minecraft's BlockState: a block with the values of its properties (such as open).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block block;
    private final Map<String, Object> values;

    public BlockState(Block block, Map<String, Object> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block getBlock() {
        return block;
    }

    public Object getValue(String property) {
        // A property the state lacks gives null in this stub, unlike Minecraft, which throws
        // IllegalArgumentException.
        return values.get(property);
    }

    /**
     * Any property name is accepted and a new instance is made on each call, whereas Minecraft
     * throws for a property the block lacks and returns one of the block's shared states.
     */
    public BlockState setValue(String property, Object value) {
        Map<String, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** A player right-clicks this block: the block's use decides what happens. */
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        BlockPos pos = hitResult.getBlockPos();
        return block.m_6227_(this, level, pos, player, hand, hitResult);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }
}
