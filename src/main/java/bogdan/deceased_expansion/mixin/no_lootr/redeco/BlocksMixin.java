/*
 * Makes four imported redeco block classes implement IDeadInteractable; the body is empty, so the
 * interface is the only thing added.
 */
package bogdan.deceased_expansion.mixin.no_lootr.redeco;

import bogdan.deceased_expansion.access.IDeadInteractable;

import com.delta.redeco.block.custom.CabinetBlock;
import com.delta.redeco.block.custom.DrawersBlock;
import com.delta.redeco.block.custom.SideTableBlock;
import com.delta.redeco.block.custom.TrashBinBlock;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = {SideTableBlock.class, DrawersBlock.class, CabinetBlock.class, TrashBinBlock.class})
public abstract class BlocksMixin implements IDeadInteractable {
}
