package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.mcreator.apocalypsenow.block.WoodencrateBlock;
import net.mcreator.apocalypsenow.block.entity.WoodencrateBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class NoLootrTest {
    /** A mod's container block and its block entity. */
    record Case(String mod, Block block, BiFunction<BlockPos, BlockState, BlockEntity> factory) {
        @Override
        public String toString() {
            return mod;
        }
    }

    static Stream<Case> containers() {
        return Stream.of(
                new Case("Zombie Extreme", new zombie_extreme.block.FridgeBlock(), zombie_extreme.block.entity.FridgeBlockEntity::new),
                new Case("Apocalypse Now", new WoodencrateBlock(), WoodencrateBlockEntity::new),
                new Case("Another Furniture", new com.starfish_studios.another_furniture.block.DrawerBlock(), com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new),
                new Case("Redeco", new com.delta.redeco.block.custom.CabinetBlock(), com.delta.redeco.block.entity.custom.CabinetBlockEntity::new),
                new Case("MrCrayfish's Furniture", new com.mrcrayfish.furniture.block.FridgeBlock(), (pos, state) -> new com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity(pos, state, 27)),
                new Case("Refurbished Furniture", new com.mrcrayfish.furniture.refurbished.block.CrateBlock(), (pos, state) -> new com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity(pos, state, 18)),
                new Case("Farmer's Delight", new vectorwing.farmersdelight.common.block.CabinetBlock(), vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new));
    }

    @ParameterizedTest
    @MethodSource("containers")
    void theOriginalTableIsKeptAfterTheLootIsRolled(Case c) {
        GameWorld world = new GameWorld();
        BlockEntity container = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        assertEquals(GameWorld.lootTag(GameWorld.TABLE, 42), GameWorld.save(container));

        world.rightClick(world.player(), false);
        List<String> rolled = contents(container);
        assertTrue(rolled.stream().anyMatch(item -> !item.startsWith("0 ")));
        CompoundTag saved = GameWorld.save(container);
        assertFalse(saved.m_128441_("LootTable"));
        assertEquals(GameWorld.lootTag(GameWorld.TABLE, 42), saved.m_128469_("deceased_lootr"));

        BlockEntity reloaded = world.place(c.block(), c.factory(), saved);
        world.rightClick(world.player(), false);
        assertEquals(rolled, contents(reloaded));

        // A seed of 0 is the game's "no seed", and is not written.
        BlockEntity unseeded = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 0));
        world.rightClick(world.player(), false);
        assertEquals(List.of("LootTable"), List.copyOf(GameWorld.save(unseeded).m_128469_("deceased_lootr").getAllKeys()));

        // Apocalypse Now's blocks are marked only in Lootr mode.
        assertEquals(!c.mod().equals("Apocalypse Now"), c.block() instanceof IDeadInteractable);
        assertFalse(c.block() instanceof IDeadModified);
        assertFalse(container instanceof ILootBlockEntity);
    }

    private static List<String> contents(BlockEntity container) {
        Container items = (Container) container;
        return IntStream.range(0, items.getContainerSize()).mapToObj(i -> items.getItem(i).toString()).toList();
    }
}
