/*
 * Lets mod code call the counter's onOpen, onClose and openerCountChanged methods by casting a
 * ContainerOpenersCounter to this interface. Each generated method passes its arguments unchanged
 * to the method of the same name.
 */
package bogdan.deceased_expansion.mixin.lootr.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ContainerOpenersCounter.class)
public interface ContainerOpenersCounterMixin {

    @Invoker("onOpen")
    void dead$onOpen(Level level, BlockPos blockPos, BlockState state);

    @Invoker("onClose")
    void dead$onClose(Level level, BlockPos blockPos, BlockState state);

    @Invoker("openerCountChanged")
    void dead$openerCountChanged(Level level, BlockPos blockPos, BlockState state, int count, int openCount);
}
