// Stands in for Minecraft's LootParams: the level, values and luck a loot roll is made with.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        /** Fails when a value the set requires is missing, as the game does. */
        public LootParams m_287235_(LootContextParamSet set) {
            // Extra values outside the set pass here; Minecraft throws on them too.
            for (LootContextParam<?> param : set.required()) {
                if (!params.containsKey(param)) {
                    throw new IllegalArgumentException("Missing required parameters: " + param.name());
                }
            }
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
