/*
 * Hooks into Lootr's per-player inventory lookup. At one of its return points, if the block entity
 * passed in implements MenuBuilder, that block entity is attached to the returned inventory as its
 * menu builder.
 */
package bogdan.deceased_expansion.mixin.lootr.lootr;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import noobanidus.mods.lootr.api.MenuBuilder;
import noobanidus.mods.lootr.data.DataStorage;
import noobanidus.mods.lootr.data.SpecialChestInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DataStorage.class, remap = false)
public abstract class DataStorageMixin {

    /**
     * ordinal = 2 selects the third RETURN of getInventory, so the other return paths are
     * untouched. The locals are captured by their names, inventory and tile.
     */
    @Inject(method = "getInventory(Lnet/minecraft/world/level/Level;Ljava/util/UUID;Lnet/minecraft/core/BlockPos;Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/level/block/entity/RandomizableContainerBlockEntity;Lnoobanidus/mods/lootr/api/LootFiller;)Lnoobanidus/mods/lootr/data/SpecialChestInventory;", at = @At(value = "RETURN", ordinal = 2))
    private static void dead$injectMenuBuilder(CallbackInfoReturnable<SpecialChestInventory> cir, @Local(name = "inventory") SpecialChestInventory inventory, @Local(name = "tile") RandomizableContainerBlockEntity tile) {
        // The return value is not replaced; the inventory object is changed in place. A null
        // inventory, or a tile that isn't a MenuBuilder, is skipped.
        if (inventory != null && tile instanceof MenuBuilder builder) {
            inventory.setMenuBuilder(builder);
        }
    }
}
