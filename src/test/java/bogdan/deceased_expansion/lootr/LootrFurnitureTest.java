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
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.data.SpecialChestInventory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class LootrFurnitureTest {
    record Case(String mod, Block block, BiFunction<BlockPos, BlockState, BlockEntity> factory) {
        @Override
        public String toString() {
            return mod;
        }
    }

    static Stream<Case> furniture() {
        return Stream.of(
                new Case("Another Furniture", new com.starfish_studios.another_furniture.block.DrawerBlock(), com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new),
                new Case("Redeco", new com.delta.redeco.block.custom.DrawersBlock(), com.delta.redeco.block.entity.custom.DrawersBlockEntity::new),
                new Case("MrCrayfish's Furniture", new com.mrcrayfish.furniture.block.KitchenDrawerBlock(), (pos, state) -> new com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity(pos, state, 27)),
                new Case("Refurbished Furniture", new com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock(), (pos, state) -> new com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity(pos, state, 18)),
                new Case("Farmer's Delight", new vectorwing.farmersdelight.common.block.CabinetBlock(), vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new));
    }

    @Test
    void withConversionTheLootrMixinsApplyInsteadOfTheOthers() {
        assertTrue(DeceasedMixin.CONVERT);
        Object block = new com.delta.redeco.block.custom.CabinetBlock();
        assertTrue(block instanceof IDeadModified);
        assertTrue(block instanceof IDeadInteractable);
    }

    @ParameterizedTest
    @MethodSource("furniture")
    void eachPlayerGetsTheirOwnChestMenuAndTheFurnitureStillOpensAndCloses(Case c) {
        GameWorld world = new GameWorld();
        BlockEntity furniture = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer a = world.player();
        ServerPlayer b = world.player();

        world.rightClick(a, false);
        Container aInventory = assertInstanceOf(ChestMenu.class, a.f_36096_).m_39261_();
        assertInstanceOf(SpecialChestInventory.class, aInventory);
        assertEquals(((Container) furniture).getContainerSize(), aInventory.getContainerSize());
        assertFalse(aInventory.isEmpty());
        assertEquals(true, world.level.m_8055_(GameWorld.POS).getValue("open"));
        a.closeContainer();
        assertEquals(false, world.level.m_8055_(GameWorld.POS).getValue("open"));

        world.rightClick(b, false);
        assertNotSame(aInventory, ((ChestMenu) b.f_36096_).m_39261_());
        assertTrue(((Container) furniture).isEmpty());
        assertFalse(furniture.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());

        world.rightClick(a, true);
        assertSame(a.inventoryMenu, a.f_36096_);
        assertEquals(Set.of(b.getUUID()), ((ILootBlockEntity) furniture).getOpeners());
    }

    @ParameterizedTest
    @MethodSource("furniture")
    void savingKeepsTheLootrDataButAnItemLeavesOutTheTileIdAndOpeners(Case c) {
        GameWorld world = new GameWorld();
        BlockEntity furniture = world.place(c.block(), c.factory(), GameWorld.lootTag(GameWorld.TABLE, 42));
        ServerPlayer player = world.player();
        world.rightClick(player, false);

        ILootBlockEntity loaded = (ILootBlockEntity) world.place(c.block(), c.factory(), GameWorld.save(furniture));
        assertEquals(GameWorld.TABLE, loaded.getTable());
        assertEquals(42, loaded.getSeed());
        assertEquals(((ILootBlockEntity) furniture).getTileId(), loaded.getTileId());
        assertEquals(Set.of(player.getUUID()), loaded.getOpeners());

        CompoundTag kept = new CompoundTag();
        kept.m_128365_("deceased_lootr", GameWorld.lootTag(GameWorld.TABLE, 7));
        ILootBlockEntity converted = (ILootBlockEntity) world.place(c.block(), c.factory(), kept);
        assertEquals(GameWorld.TABLE, converted.getTable());
        assertEquals(7, converted.getSeed());

        ItemStack item = new ItemStack(Items.STICK);
        furniture.m_187476_(item);
        CompoundTag onItem = item.getTag().m_128469_("BlockEntityTag");
        assertEquals(GameWorld.TABLE.toString(), onItem.m_128461_("LootTable"));
        assertFalse(onItem.m_128441_("tileId"));
        assertFalse(onItem.m_128441_("LootrOpeners"));
    }
}
