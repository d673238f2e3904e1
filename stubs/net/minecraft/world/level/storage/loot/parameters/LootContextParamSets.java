// Stands in for Minecraft's LootContextParamSets: a chest roll needs its origin.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));

    private LootContextParamSets() {
    }
}
