package bogdan.deceased_expansion.mixin.no_lootr.furniture;

import bogdan.deceased_expansion.access.IDeadInteractable;

import com.mrcrayfish.furniture.block.BedsideCabinetBlock;
import com.mrcrayfish.furniture.block.CabinetBlock;
import com.mrcrayfish.furniture.block.CoolerBlock;
import com.mrcrayfish.furniture.block.DeskCabinetBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.KitchenDrawerBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Marks these furniture blocks as IDeadInteractable.
 */
@Mixin(value = {FridgeBlock.class, CoolerBlock.class, KitchenDrawerBlock.class, BedsideCabinetBlock.class, DeskCabinetBlock.class, CabinetBlock.class})
public abstract class BlocksMixin implements IDeadInteractable {
}
