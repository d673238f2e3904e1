// Stands in for Lost Souls' LostSoulData: each level's haunting data, kept per chunk.
package mcjty.lostsouls.data;

import java.util.HashMap;
import java.util.Map;

import mcjty.lostcities.api.ILostCityInformation;

import net.minecraft.world.level.Level;

public final class LostSoulData {
    private static final Map<Level, Map<Long, LostChunkData>> DATA = new HashMap<>();

    private LostSoulData() {
    }

    public static LostChunkData getSoulData(Level level, int chunkX, int chunkZ, ILostCityInformation info) {
        return DATA.computeIfAbsent(level, key -> new HashMap<>())
                .computeIfAbsent((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL, key -> new LostChunkData());
    }
}
