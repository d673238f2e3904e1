/*
 * Adds the IDeadInteractable interface to DrawerBlock without adding any members, so every
 * DrawerBlock instance is an IDeadInteractable at runtime.
 */
package bogdan.deceased_expansion.mixin.no_lootr.another_furniture;

import bogdan.deceased_expansion.access.IDeadInteractable;

import com.starfish_studios.another_furniture.block.DrawerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(DrawerBlock.class)
public abstract class DrawerBlockMixin extends Block implements IDeadInteractable {

    public DrawerBlockMixin(BlockBehaviour.Properties pProperties) { super(pProperties); }
}
