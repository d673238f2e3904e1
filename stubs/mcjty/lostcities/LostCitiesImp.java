// Stands in for Lost Cities' own ILostCities: the levels that have cities and the building in each
// of their chunks.
package mcjty.lostcities;

import java.util.HashMap;
import java.util.Map;

import mcjty.lostcities.api.ILostChunkInfo;
import mcjty.lostcities.api.ILostCities;
import mcjty.lostcities.api.ILostCityInformation;

import net.minecraft.world.level.Level;

public class LostCitiesImp implements ILostCities {
    public static final LostCitiesImp INSTANCE = new LostCitiesImp();

    private final Map<Level, Cities> cities = new HashMap<>();

    @Override
    public ILostCityInformation getLostInfo(Level level) {
        return cities.get(level);
    }

    /** Makes the level one with cities, as the Lost Cities world type does. */
    public Cities addCities(Level level) {
        return cities.computeIfAbsent(level, key -> new Cities());
    }

    public static class Cities implements ILostCityInformation {
        private final Map<Long, String> buildings = new HashMap<>();

        public void setBuilding(int chunkX, int chunkZ, String buildingType) {
            buildings.put(key(chunkX, chunkZ), buildingType);
        }

        @Override
        public ILostChunkInfo getChunkInfo(int chunkX, int chunkZ) {
            String buildingType = buildings.get(key(chunkX, chunkZ));
            return () -> buildingType;
        }

        private static long key(int chunkX, int chunkZ) {
            return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
        }
    }
}
