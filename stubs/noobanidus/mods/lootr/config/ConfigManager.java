// Stands in for Lootr's ConfigManager: the settings this code reads.
package noobanidus.mods.lootr.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ConfigManager {
    /**
     * Fixed values in this stub; Forge reads real config values from the config file.
     */
    public static final ForgeConfigSpec.BooleanValue REPORT_UNRESOLVED_TABLES = new ForgeConfigSpec.BooleanValue(false);
    public static final ForgeConfigSpec.BooleanValue RANDOMISE_SEED = new ForgeConfigSpec.BooleanValue(true);

    private ConfigManager() {
    }
}
