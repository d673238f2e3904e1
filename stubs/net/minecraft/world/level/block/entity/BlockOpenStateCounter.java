// Stand-in helper, not a game class: the openers counter the furniture stand-ins share. Like the
// game's barrel, it marks the block open while anyone has the container open.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockOpenStateCounter extends ContainerOpenersCounter {
    private final Container container;

    public BlockOpenStateCounter(Container container) {
        this.container = container;
    }

    @Override
    protected void m_142292_(Level level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state.setValue("open", true), 3);
    }

    @Override
    protected void m_142289_(Level level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state.setValue("open", false), 3);
    }

    @Override
    protected void m_142148_(Level level, BlockPos pos, BlockState state, int count, int openCount) {
    }

    @Override
    protected boolean m_142718_(Player player) {
        return player.f_36096_ instanceof ChestMenu menu && menu.m_39261_() == container;
    }
}
