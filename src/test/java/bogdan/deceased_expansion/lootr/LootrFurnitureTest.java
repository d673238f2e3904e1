/*
 * Checks that, with the conversion switch on, storage furniture from several mods acts as a Lootr
 * loot container. furniture() supplies each mod's block and block-entity factory to the
 * parameterized test. GameWorld builds a level, places the block at its fixed position with a loot
 * tag, makes players and performs right-clicks. The test then checks three things: each opener
 * gets a separate SpecialChestInventory filled with loot, the furniture's own container stays
 * empty, and the block state's "open" flag still follows opening and closing.
 */
package bogdan.deceased_expansion.lootr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.GameWorld;
import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;
import bogdan.deceased_expansion.mixin.DeceasedMixin;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.data.SpecialChestInventory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class LootrFurnitureTest {
    /**
     * The two BasicLootBlockEntity cases get their slot count (27 and 18) as a constructor
     * argument; the other factories set their own size.
     */
    static Stream<GameWorld.Case> furniture() {
        return Stream.of(
                new GameWorld.Case("Another Furniture", new com.starfish_studios.another_furniture.block.DrawerBlock(), com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new),
                new GameWorld.Case("Redeco", new com.delta.redeco.block.custom.DrawersBlock(), com.delta.redeco.block.entity.custom.DrawersBlockEntity::new),
                new GameWorld.Case("MrCrayfish's Furniture", new com.mrcrayfish.furniture.block.KitchenDrawerBlock(), (pos, state) -> new com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity(pos, state, 27)),
                new GameWorld.Case("Refurbished Furniture", new com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock(), (pos, state) -> new com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity(pos, state, 18)),
                new GameWorld.Case("Farmer's Delight", new vectorwing.farmersdelight.common.block.CabinetBlock(), vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new));
    }

    @Test
    void withConversionTheLootrMixinsApplyInsteadOfTheOthers() {
        // Fails first if the conversion switch is off, so that case is told apart from a missing
        // interface below.
        assertTrue(DeceasedMixin.CONVERT);
        // The shown stub class implements neither interface itself, so both checks pass only if
        // the interfaces are added to it at load time.
        Object block = new com.delta.redeco.block.custom.CabinetBlock();
        assertTrue(block instanceof IDeadModified);
        assertTrue(block instanceof IDeadInteractable);
    }

    @ParameterizedTest
    @MethodSource("furniture")
    void eachPlayerGetsTheirOwnChestMenuAndTheFurnitureStillOpensAndCloses(GameWorld.Case c) {
        GameWorld world = new GameWorld();
        BlockEntity furniture = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer a = world.player();
        ServerPlayer b = world.player();

        // With false the click opens the furniture's menu, as the asserts that follow show.
        world.rightClick(a, false);
        // The opened menu must be a ChestMenu whose container is a SpecialChestInventory, not the
        // furniture itself.
        Container aInventory = assertInstanceOf(ChestMenu.class, a.f_36096_).m_39261_();
        assertInstanceOf(SpecialChestInventory.class, aInventory);
        // The copy keeps the furniture's size, for example 27 slots in the MrCrayfish's Furniture
        // case.
        assertEquals(((Container) furniture).getContainerSize(), aInventory.getContainerSize());
        assertFalse(aInventory.isEmpty());
        // The "open" property must turn true here and back to false once a closes the menu, so
        // opener counting still reaches the block state.
        assertEquals(true, world.level.m_8055_(GameWorld.POS).getValue("open"));
        a.closeContainer();
        assertEquals(false, world.level.m_8055_(GameWorld.POS).getValue("open"));

        world.rightClick(b, false);
        // A second player gets a different inventory object, so a's and b's loot are kept apart.
        assertNotSame(aInventory, ((ChestMenu) b.f_36096_).m_39261_());
        // Loot went only into the copies, so the furniture's own container stays empty.
        assertTrue(((Container) furniture).isEmpty());
        assertFalse(furniture.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());

        // With true, a ends up back on their own inventory menu and no furniture menu is open.
        world.rightClick(a, true);
        assertSame(a.inventoryMenu, a.f_36096_);
        // Afterwards the openers set holds exactly b's UUID, and a, who opened it first, is not in
        // it.
        assertEquals(Set.of(b.getUUID()), ((ILootBlockEntity) furniture).getOpeners());
    }
}
