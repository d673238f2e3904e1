// Stands in for Lootr's LootrAPI: the seed a loot roll uses, and whether Lootr's data is left out of
// a save.
package noobanidus.mods.lootr.api;

import java.util.Random;

import noobanidus.mods.lootr.config.ConfigManager;

public final class LootrAPI {
    private static final Random RANDOM = new Random();
    /** Set only while a structure is being saved; no structure is saved here. */
    private static boolean savingStructure;

    private LootrAPI() {
    }

    /** A random seed when the seed is -1 or seeds are randomised, else the seed. */
    public static long getLootSeed(long seed) {
        return seed == -1 || ConfigManager.RANDOMISE_SEED.get() ? RANDOM.nextLong() : seed;
    }

    public static boolean shouldDiscard() {
        return savingStructure;
    }
}
