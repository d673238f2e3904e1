/*
 * Makes the imported cabinet block class implement IDeadInteractable, adding no members of its
 * own.
 */
package bogdan.deceased_expansion.mixin.no_lootr.farmersdelight;

import bogdan.deceased_expansion.access.IDeadInteractable;

import org.spongepowered.asm.mixin.Mixin;

import vectorwing.farmersdelight.common.block.CabinetBlock;

@Mixin(CabinetBlock.class)
public class CabinetBlockMixin implements IDeadInteractable {

}
