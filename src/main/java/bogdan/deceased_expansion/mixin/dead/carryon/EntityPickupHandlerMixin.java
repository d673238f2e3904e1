/*
 * Blocks carrying at positions inside haunted buildings that still have mobs left. The hook runs
 * at the return of canCarryGeneral and can only change the result to false, never to true. It acts
 * only when f_46443_ is false and the world has lost-city info. The position is floored to a
 * block, shifted to chunk coordinates, and checked against that chunk's building and soul data.
 */
package bogdan.deceased_expansion.mixin.dead.carryon;

import mcjty.lostsouls.data.LostSoulData;
import mcjty.lostsouls.setup.Config;
import mcjty.lostsouls.setup.ModSetup;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tschipp.carryon.common.carry.PickupHandler;

@Mixin(value = PickupHandler.class, remap = false)
public class EntityPickupHandlerMixin {
    @Inject(method = "canCarryGeneral", at = @At("RETURN"), cancellable = true)
    private static void dead$checkHauntedBuilding(ServerPlayer player, Vec3 pos, CallbackInfoReturnable<Boolean> cir) {
        var world = player.m_9236_();
        if (!world.f_46443_) {
            var info = ModSetup.lostCities.getLostInfo(world);
            if (info != null) {
                // Flooring gives the block that holds the position, also for negative fractional
                // coordinates: x = -0.5 is in block -1.
                var blockPos = new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
                // An arithmetic shift by 4 floors toward negative infinity, so block x 17 is chunk
                // 1 and x -1 is chunk -1.
                var chunkX = blockPos.m_123341_() >> 4;
                var chunkZ = blockPos.m_123343_() >> 4;
                var data = LostSoulData.getSoulData(world, chunkX, chunkZ, info);
                var buildingType = info.getChunkInfo(chunkX, chunkZ).getBuildingType();
                // All four conditions must hold to block: a building in the chunk, not in the
                // excluded list, haunted, and fewer kills than total mobs. For example, 3 of 5
                // killed blocks the pickup, and 5 of 5 allows it.
                if (buildingType != null) {
                    if (!Config.getExcludedBuildings().contains(buildingType)) {
                        if (data.isHaunted()) {
                            if (data.getNumberKilled() < data.getTotalMobs()) {
                                cir.setReturnValue(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
