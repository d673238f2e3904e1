// Stands in for Lost Souls' Config: the building types that are never haunted.
package mcjty.lostsouls.setup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    public static final ForgeConfigSpec.ConfigValue<List<String>> EXCLUDED_BUILDINGS = new ForgeConfigSpec.ConfigValue<>(List.of());

    private Config() {
    }

    public static Set<String> getExcludedBuildings() {
        return new HashSet<>(EXCLUDED_BUILDINGS.get());
    }
}
