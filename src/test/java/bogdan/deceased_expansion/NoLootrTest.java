/*
 * Runs each mod's container without Lootr's handling. The first right-click rolls the loot and
 * moves the table and seed out of the top-level LootTable keys into a deceased_lootr compound.
 * Reloading that saved tag and clicking again must give the same items, not a new roll. The test
 * also checks that a zero seed is left out, and which marker interfaces the block and its entity
 * carry.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntity;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class NoLootrTest {
    @ParameterizedTest
    @MethodSource("bogdan.deceased_expansion.GameWorld#containers")
    void theOriginalTableIsKeptAfterTheLootIsRolled(GameWorld.Case c) {
        GameWorld world = new GameWorld();
        BlockEntity container = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        assertEquals(GameWorld.lootTag(GameWorld.TABLE, 42), GameWorld.save(container));

        world.rightClick(world.player(), false);
        List<String> rolled = contents(container);
        // ItemStack.toString starts with the count, so an entry that does not start with 0 and a
        // space is a non-empty slot.
        assertTrue(rolled.stream().anyMatch(item -> !item.startsWith("0 ")));
        CompoundTag saved = GameWorld.save(container);
        // The top-level LootTable key is gone once the loot is rolled; only the deceased_lootr
        // copy below keeps the table and seed.
        assertFalse(saved.m_128441_("LootTable"));
        assertEquals(GameWorld.lootTag(GameWorld.TABLE, 42), saved.m_128469_("deceased_lootr"));

        // Loading the saved tag into a new block entity at POS and clicking must leave the rolled
        // items exactly as they were.
        BlockEntity reloaded = world.place(c.block(), c.factory(), saved);
        world.rightClick(world.player(), false);
        assertEquals(rolled, contents(reloaded));
        assertEquals(GameWorld.lootTag(GameWorld.TABLE, 42), GameWorld.save(reloaded).m_128469_("deceased_lootr"));

        // A seed of 0 is the game's "no seed", and is not written.
        BlockEntity unseeded = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 0));
        world.rightClick(world.player(), false);
        // Only LootTable is kept inside deceased_lootr; getAllKeys is copied to a list so it can
        // be compared with a one-element list.
        assertEquals(List.of("LootTable"), List.copyOf(GameWorld.save(unseeded).m_128469_("deceased_lootr").getAllKeys()));

        // Apocalypse Now's blocks are marked only in Lootr mode.
        assertEquals(!c.mod().equals("Apocalypse Now"), c.block() instanceof IDeadInteractable);
        assertFalse(c.block() instanceof IDeadModified);
        // The block entity does not take on Lootr's ILootBlockEntity in this mode.
        assertFalse(container instanceof ILootBlockEntity);
    }

    private static List<String> contents(BlockEntity container) {
        // Every Case's block entity is cast to Container, so each one must implement it.
        Container items = (Container) container;
        return IntStream.range(0, items.getContainerSize()).mapToObj(i -> items.getItem(i).toString()).toList();
    }
}
