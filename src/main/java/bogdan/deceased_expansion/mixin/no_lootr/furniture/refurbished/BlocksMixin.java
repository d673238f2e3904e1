/*
 * Makes eight refurbished furniture block classes implement IDeadInteractable through one mixin
 * with an empty body, so the interface is their only change.
 */
package bogdan.deceased_expansion.mixin.no_lootr.furniture.refurbished;

import bogdan.deceased_expansion.access.IDeadInteractable;

import com.mrcrayfish.furniture.refurbished.block.CoolerBlock;
import com.mrcrayfish.furniture.refurbished.block.CrateBlock;
import com.mrcrayfish.furniture.refurbished.block.DrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.FridgeBlock;
import com.mrcrayfish.furniture.refurbished.block.KitchenDrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.MailboxBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageJarBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Every class in this array gains the interface; covering another block means adding its class
 * here.
 */
@Mixin(value = {DrawerBlock.class, CrateBlock.class, FridgeBlock.class, StorageCabinetBlock.class, StorageJarBlock.class, CoolerBlock.class, KitchenDrawerBlock.class, MailboxBlock.class})
public abstract class BlocksMixin implements IDeadInteractable {
}
