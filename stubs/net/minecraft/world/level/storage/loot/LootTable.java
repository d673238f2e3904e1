// Stands in for Minecraft's LootTable: a number of rolls, each picking one weighted entry; the
// picked stacks land in random empty slots, all drawn from the seed (0 picks a random seed).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(0, List.of());

    private final int rolls;
    private final List<Entry> entries;

    public LootTable(int rolls, List<Entry> entries) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
    }

    /**
     * Ignores params, luck included; Minecraft's tables read them for conditions and luck.
     */
    public void m_287188_(Container container, LootParams params, long seed) {
        Random random = seed == 0L ? new Random() : new Random(seed);
        List<Integer> emptySlots = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (container.getItem(i).isEmpty()) {
                emptySlots.add(i);
            }
        }
        Collections.shuffle(emptySlots, random);
        int totalWeight = entries.stream().mapToInt(Entry::weight).sum();
        for (int roll = 0; roll < rolls && totalWeight > 0 && !emptySlots.isEmpty(); roll++) {
            int pick = random.nextInt(totalWeight);
            for (Entry entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    int count = entry.min() + random.nextInt(entry.max() - entry.min() + 1);
                    container.setItem(emptySlots.remove(emptySlots.size() - 1), new ItemStack(entry.item(), count));
                    break;
                }
            }
        }
    }

    /** An item given min to max times, picked by weight. */
    public record Entry(Item item, int weight, int min, int max) {
    }
}
