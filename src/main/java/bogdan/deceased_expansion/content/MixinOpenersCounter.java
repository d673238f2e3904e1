/*
 * Wraps another openers counter and forwards its three overridden hooks, with arguments unchanged,
 * to dead$onOpen, dead$onClose and dead$openerCountChanged on the wrapped counter. The wrapper
 * keeps no counting state of its own; all the work happens in the wrapped instance.
 */
package bogdan.deceased_expansion.content;

import bogdan.deceased_expansion.mixin.lootr.minecraft.ContainerOpenersCounterMixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MixinOpenersCounter extends ContainerOpenersCounter {
    /**
     * Set once by the constructor; the wrapped object must pass the ContainerOpenersCounterMixin
     * cast at runtime, or each forwarded call throws ClassCastException.
     */
    private final ContainerOpenersCounter counter;

    @Override
    protected void m_142292_(Level level, BlockPos blockPos, BlockState blockState) {
        ((ContainerOpenersCounterMixin) counter).dead$onOpen(level, blockPos, blockState);
    }

    @Override
    protected void m_142289_(Level level, BlockPos blockPos, BlockState blockState) {
        ((ContainerOpenersCounterMixin) counter).dead$onClose(level, blockPos, blockState);
    }

    @Override
    protected void m_142148_(Level level, BlockPos blockPos, BlockState blockState, int count, int openCount) {
        ((ContainerOpenersCounterMixin) counter).dead$openerCountChanged(level, blockPos, blockState, count, openCount);
    }

    /**
     * The class is abstract, so this constructor only runs through a subclass.
     */
    public MixinOpenersCounter (ContainerOpenersCounter counter) {
        this.counter = counter;
    }
}
