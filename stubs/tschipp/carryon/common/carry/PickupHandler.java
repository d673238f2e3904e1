// Stands in for Carry On's PickupHandler: a player may pick something up only with an empty main
// hand and when not a spectator.
package tschipp.carryon.common.carry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public final class PickupHandler {
    private PickupHandler() {
    }

    public static boolean canCarryGeneral(ServerPlayer player, Vec3 pos) {
        // The pos argument is ignored in this stub; Carry On also checks the player's distance to
        // it.
        return player.getMainHandItem().isEmpty() && !player.m_5833_();
    }
}
