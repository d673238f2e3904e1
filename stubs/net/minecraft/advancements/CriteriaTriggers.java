// Stands in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.LootTableTrigger;

public final class CriteriaTriggers {
    public static final LootTableTrigger f_10563_ = new LootTableTrigger();

    private CriteriaTriggers() {
    }
}
