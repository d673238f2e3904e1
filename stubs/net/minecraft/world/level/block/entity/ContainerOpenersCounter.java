// Stands in for Minecraft's ContainerOpenersCounter: counts the players who have a container open
// and calls back when the first opens, the last closes, and on every change.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int count, int openCount);

    /** Whether the player's open menu shows this container. */
    protected abstract boolean m_142718_(Player player);

    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        int previous = openCount++;
        // Minecraft also emits a container-open game event here and schedules a recheck of
        // openers, which this stub does not.
        if (previous == 0) {
            m_142292_(level, pos, state);
        }
        m_142148_(level, pos, state, previous, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        int previous = openCount--;
        if (openCount == 0) {
            m_142289_(level, pos, state);
        }
        m_142148_(level, pos, state, previous, openCount);
    }
}
