/*
 * Tests containers in Lootr mode. A right-click gives each player a separate SpecialChestInventory
 * inside the container's own menu, while the block entity's item list stays empty and its openers
 * set records who opened it. A sneaking click removes the player from the openers. Other tests
 * check that table, seed, tileId and openers survive save and reload, and that a saved
 * deceased_lootr compound is read back as table and seed. They also check that a missing table
 * opens empty and is reported only when configured, and that only a container with a table reports
 * its break.
 */
package bogdan.deceased_expansion.lootr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.GameWorld;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;

import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.mcreator.apocalypsenow.block.IronsafeBlock;
import net.mcreator.apocalypsenow.block.entity.IronsafeBlockEntity;
import net.mcreator.apocalypsenow.world.inventory.IronsafeboxGUIMenu;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.api.inventory.ILootrInventory;
import noobanidus.mods.lootr.config.ConfigManager;
import noobanidus.mods.lootr.data.SpecialChestInventory;
import noobanidus.mods.lootr.util.ChestUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import zombie_extreme.block.FridgeBlock;
import zombie_extreme.block.entity.FridgeBlockEntity;
import zombie_extreme.world.inventory.FridgeGUIMenu;

class LootrContainersTest {
    /**
     * A new GameWorld is built for each test method, and every container here is placed at
     * GameWorld.POS.
     */
    private final GameWorld world = new GameWorld();

    private FridgeBlockEntity fridge(CompoundTag tag) {
        return world.place(new FridgeBlock(), FridgeBlockEntity::new, tag);
    }

    /**
     * Turning each slot into ItemStack.toString gives a list that compares both items and counts.
     */
    private static List<String> contents(Container container) {
        return IntStream.range(0, container.getContainerSize()).mapToObj(i -> container.getItem(i).toString()).toList();
    }

    @Test
    void eachPlayerGetsTheirOwnFridgeInventoryInTheFridgeMenu() {
        FridgeBlockEntity fridge = fridge(GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer a = world.player();
        ServerPlayer b = world.player();

        world.rightClick(a, false);
        // The open menu stays the fridge's own menu class; only its slots point at the per-player
        // inventory.
        FridgeGUIMenu menu = assertInstanceOf(FridgeGUIMenu.class, a.f_36096_);
        SpecialChestInventory aInventory = assertInstanceOf(SpecialChestInventory.class, menu.getSlot(0).container);
        assertFalse(aInventory.isEmpty());
        // The menu has 18 fridge slots followed by 36 player inventory slots, and slots 0 to 17
        // map one to one onto the Lootr inventory's indexes.
        assertEquals(18 + 36, menu.f_38839_.size());
        for (int i = 0; i < 18; i++) {
            assertSame(aInventory, menu.getSlot(i).container);
            assertEquals(i, menu.getSlot(i).getContainerSlot());
        }
        // The fridge menu's own layout, as the mixin lays it out again.
        assertEquals(List.of(7, 26, 151, 44), List.of(menu.getSlot(0).x, menu.getSlot(0).y, menu.getSlot(17).x, menu.getSlot(17).y));
        assertSame(a.getInventory(), menu.getSlot(18).container);
        // The block entity's own items stay empty; the rolled loot exists only in the per-player
        // inventories.
        assertTrue(((IApocBlockEntityAccess) fridge).dead$getItems().stream().allMatch(ItemStack::isEmpty));
        assertEquals(Set.of(a.getUUID()), ((ILootBlockEntity) fridge).getOpeners());

        world.rightClick(b, false);
        Container bInventory = b.f_36096_.getSlot(0).container;
        assertNotSame(aInventory, bInventory);
        List<String> bContents = contents(bInventory);
        // Takes the first non-empty slot of a's inventory and empties it through a's menu; b's
        // contents stay as they were, so the two inventories share no stacks.
        int full = IntStream.range(0, 18).filter(i -> !aInventory.getItem(i).isEmpty()).findFirst().orElseThrow();
        menu.getSlot(full).remove(64);
        assertTrue(aInventory.getItem(full).isEmpty());
        assertEquals(bContents, contents(bInventory));

        // Clicking again gives a the same inventory object, not a new roll.
        world.rightClick(a, false);
        assertSame(aInventory, a.f_36096_.getSlot(0).container);

        // The menu is closed first. The sneaking click then opens nothing, leaving inventoryMenu
        // as the open menu, and drops a from the openers while b stays.
        a.closeContainer();
        world.rightClick(a, true);
        assertSame(a.inventoryMenu, a.f_36096_);
        assertEquals(Set.of(b.getUUID()), ((ILootBlockEntity) fridge).getOpeners());
    }

    @Test
    void eachPlayerGetsTheirOwnIronSafeInventoryInItsOwnMenu() {
        IronsafeBlockEntity safe = world.place(new IronsafeBlock(), IronsafeBlockEntity::new, GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer a = world.player();
        ServerPlayer b = world.player();

        world.rightClick(a, false);
        world.rightClick(b, false);
        AbstractContainerMenu menu = assertInstanceOf(IronsafeboxGUIMenu.class, a.f_36096_);
        SpecialChestInventory aInventory = assertInstanceOf(SpecialChestInventory.class, menu.getSlot(0).container);
        Container bInventory = assertInstanceOf(IronsafeboxGUIMenu.class, b.f_36096_).getSlot(0).container;
        assertNotSame(aInventory, bInventory);
        assertFalse(aInventory.isEmpty());
        assertFalse(bInventory.isEmpty());
        // The safe holds 21 slots, or 57 with the player's 36; slot 20, the last safe slot, still
        // points at a's inventory.
        assertEquals(List.of(21, 21 + 36), List.of(aInventory.getContainerSize(), menu.f_38839_.size()));
        assertSame(aInventory, menu.getSlot(20).container);
        // The safe's menu itself implements ILootrInventory. It reports POS and returns the block
        // entity's own item list. It finds the block entity only in the level it was opened in,
        // and gives null for another level.
        ILootrInventory lootrMenu = (ILootrInventory) menu;
        assertEquals(GameWorld.POS, lootrMenu.getPos());
        assertSame(((IApocBlockEntityAccess) safe).dead$getItems(), lootrMenu.getInventoryContents());
        assertSame(safe, lootrMenu.getBlockEntity(world.level));
        assertNull(lootrMenu.getBlockEntity(new Level(true, null)));
        // Both players opened without closing, so both stay in the openers set.
        assertEquals(Set.of(a.getUUID(), b.getUUID()), ((ILootBlockEntity) safe).getOpeners());

        a.closeContainer();
        world.rightClick(a, true);
        assertSame(a.inventoryMenu, a.f_36096_);
        assertEquals(Set.of(b.getUUID()), ((ILootBlockEntity) safe).getOpeners());
    }

    @ParameterizedTest
    @MethodSource("bogdan.deceased_expansion.GameWorld#containers")
    void savingKeepsTheLootrDataButAnItemLeavesOutTheTileIdAndOpeners(GameWorld.Case c) {
        BlockEntity container = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer player = world.player();
        world.rightClick(player, false);

        // Reloading from the saved tag keeps the table, the seed, the tileId and the one opener.
        ILootBlockEntity loaded = (ILootBlockEntity) world.place(c.block(), c.factory(), GameWorld.save(container));
        assertEquals(GameWorld.TABLE, loaded.getTable());
        assertEquals(42, loaded.getSeed());
        assertEquals(((ILootBlockEntity) container).getTileId(), loaded.getTileId());
        assertEquals(Set.of(player.getUUID()), loaded.getOpeners());

        // What the no-Lootr mixins keep once the loot was rolled.
        CompoundTag kept = new CompoundTag();
        kept.m_128365_("deceased_lootr", GameWorld.lootTag(GameWorld.TABLE, 7));
        ILootBlockEntity converted = (ILootBlockEntity) world.place(c.block(), c.factory(), kept);
        assertEquals(GameWorld.TABLE, converted.getTable());
        assertEquals(7, converted.getSeed());

        ItemStack item = new ItemStack(Items.STICK);
        // After this call the stick carries the block entity data under BlockEntityTag, which
        // keeps the table but leaves out tileId and LootrOpeners.
        container.m_187476_(item);
        CompoundTag onItem = item.getTag().m_128469_("BlockEntityTag");
        assertEquals(GameWorld.TABLE.toString(), onItem.m_128461_("LootTable"));
        assertFalse(onItem.m_128441_("tileId"));
        assertFalse(onItem.m_128441_("LootrOpeners"));
    }
    @Test
    void aTableThatResolvesToNothingOpensEmptyAndIsReportedWhenAsked() {
        ResourceLocation missing = ResourceLocation.parse("deceased:chests/missing");
        // The table name is not registered on the server, so the roll finds nothing and the
        // inventory opens empty.
        fridge(GameWorld.lootTag(missing, 3));
        ServerPlayer quiet = world.player();
        world.rightClick(quiet, false);
        assertTrue(quiet.f_36096_.getSlot(0).container.isEmpty());
        // With reporting off, the empty open sends the player no message.
        assertTrue(quiet.getMessages().isEmpty());

        // REPORT_UNRESOLVED_TABLES is a static setting seen by every test, so finally turns it
        // back off even when an assertion fails.
        ConfigManager.REPORT_UNRESOLVED_TABLES.set(true);
        try {
            ServerPlayer told = world.player();
            world.rightClick(told, false);
            assertTrue(told.f_36096_.getSlot(0).container.isEmpty());
            // The player gets exactly one message: the text getInvalidTable gives for the missing
            // name.
            assertEquals(List.of(ChestUtil.getInvalidTable(missing).getString()), told.getMessages().stream().map(Component::getString).toList());
        } finally {
            ConfigManager.REPORT_UNRESOLVED_TABLES.set(false);
        }
    }

    @Test
    void onlyAContainerWithATableNotifiesItsBreak() {
        // A fridge loaded with a table reports its break, while one loaded from an empty tag does
        // not.
        assertTrue(((IApocBlockEntityAccess) fridge(GameWorld.lootTag(GameWorld.TABLE, 42))).dead$notifyBreak());
        assertFalse(((IApocBlockEntityAccess) fridge(new CompoundTag())).dead$notifyBreak());
    }
}
