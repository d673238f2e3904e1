/*
 * Checks that CarryOn's canCarryGeneral refuses pickups inside a haunted Lost Cities building
 * until the Lost Souls kill count reaches its total, and otherwise leaves CarryOn's own answer in
 * place. The haunt helper registers city data for a level, names the building in one chunk, and
 * marks that chunk's soul data haunted with 5 mobs and a given number of kills. Each test then
 * asks canCarryGeneral about a position in that chunk.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mcjty.lostcities.LostCitiesImp;
import mcjty.lostsouls.data.LostChunkData;
import mcjty.lostsouls.data.LostSoulData;
import mcjty.lostsouls.setup.Config;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import tschipp.carryon.common.carry.PickupHandler;

class CarryOnTest {
    /**
     * JUnit builds a new instance per test method, so each test starts with a new GameWorld and
     * player.
     */
    private final GameWorld world = new GameWorld();
    private final ServerPlayer player = world.player();

    /** A building in the chunk whose haunting spawned 5 mobs, of which killed are dead. */
    private static LostChunkData haunt(Level level, int chunkX, int chunkZ, String building, int killed) {
        LostCitiesImp.Cities cities = LostCitiesImp.INSTANCE.addCities(level);
        cities.setBuilding(chunkX, chunkZ, building);
        LostChunkData data = LostSoulData.getSoulData(level, chunkX, chunkZ, cities);
        data.setHaunted(true);
        data.setTotalMobs(5);
        for (int i = 0; i < killed; i++) {
            data.newKill();
        }
        return data;
    }

    @Test
    void aHauntedBuildingRefusesCarryingUntilAllItsMobsAreKilled() {
        // Position 40.5, 56.5 divides by 16 to 2.53 and 3.53, so it lies in chunk (2, 3); with 2
        // of 5 mobs killed the pickup is refused.
        LostChunkData data = haunt(world.level, 2, 3, "apartment", 2);
        Vec3 inside = new Vec3(40.5, 70, 56.5);
        assertFalse(PickupHandler.canCarryGeneral(player, inside));
        // Three more kills bring the count to 5 of 5, and the same position is then allowed.
        for (int i = 0; i < 3; i++) {
            data.newKill();
        }
        assertTrue(PickupHandler.canCarryGeneral(player, inside));
    }

    @Test
    void elsewhereCarryOnsOwnAnswerStands() {
        // library is on the excluded list, so its haunted chunk (5, 5), which holds 88, 88, does
        // not block.
        Config.EXCLUDED_BUILDINGS.set(List.of("library"));
        haunt(world.level, 5, 5, "library", 0);
        assertTrue(PickupHandler.canCarryGeneral(player, new Vec3(88, 64, 88)));

        // Chunk (7, 7) is haunted, but no building was set in it, so the haunting gives no refusal
        // at 120, 120.
        LostChunkData noBuilding = LostSoulData.getSoulData(world.level, 7, 7, LostCitiesImp.INSTANCE.addCities(world.level));
        noBuilding.setHaunted(true);
        noBuilding.setTotalMobs(5);
        assertTrue(PickupHandler.canCarryGeneral(player, new Vec3(120, 64, 120)));

        // A haunted chunk (0, 0) with no kills, in the level named client, still allows the
        // pickup.
        Level client = new Level(true, null);
        haunt(client, 0, 0, "apartment", 0);
        assertTrue(PickupHandler.canCarryGeneral(new ServerPlayer(client), new Vec3(8, 64, 8)));

        // All 5 mobs are killed here, so the haunting no longer refuses; the false comes from
        // CarryOn's own answer for a player with a stick in slot 0.
        haunt(world.level, 0, 0, "apartment", 5);
        player.getInventory().setItem(0, new ItemStack(Items.STICK));
        assertFalse(PickupHandler.canCarryGeneral(player, new Vec3(8, 64, 8)));
    }

    @Test
    void aNegativeFractionalPositionLiesInItsFlooredBlocksChunk() {
        // An x of -0.5 floors to block -1, which lies in chunk -1, while truncating toward zero
        // would give chunk 0; z 3.5 is in chunk 0.
        haunt(world.level, -1, 0, "apartment", 2);
        assertFalse(PickupHandler.canCarryGeneral(player, new Vec3(-0.5, 64, 3.5)));
    }
}
