/*
 * Builds the small server world the tests share: a MinecraftServer with one loot table registered
 * under TABLE, and a ServerLevel on it. Helpers place a container at the fixed POS from a tag,
 * make players, click the block at POS, and build or read tags. Every placement goes to POS, so a
 * later place puts its new block entity where the earlier one stood. containers() supplies one
 * block and block-entity factory per supported mod for the parameterized tests.
 */
package bogdan.deceased_expansion;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.mcreator.apocalypsenow.block.WoodencrateBlock;
import net.mcreator.apocalypsenow.block.entity.WoodencrateBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A server level whose loot table rolls several items, with containers placed and players in it. */
public final class GameWorld {
    public static final ResourceLocation TABLE = ResourceLocation.parse("deceased:chests/supplies");
    public static final BlockPos POS = new BlockPos(4, 64, -7);

    public final ServerLevel level;

    /** A mod's container block and its block entity. */
    public record Case(String mod, Block block, BiFunction<BlockPos, BlockState, BlockEntity> factory) {
        @Override
        public String toString() {
            return mod;
        }
    }

    /** One container of each mod this mod converts. */
    public static Stream<Case> containers() {
        // The two MrCrayfish factories pass an extra 27 or 18 to their block entity constructor;
        // the other factories use two-argument constructors directly.
        return Stream.of(
                new Case("Zombie Extreme", new zombie_extreme.block.FridgeBlock(), zombie_extreme.block.entity.FridgeBlockEntity::new),
                new Case("Apocalypse Now", new WoodencrateBlock(), WoodencrateBlockEntity::new),
                new Case("Another Furniture", new com.starfish_studios.another_furniture.block.DrawerBlock(), com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity::new),
                new Case("Redeco", new com.delta.redeco.block.custom.CabinetBlock(), com.delta.redeco.block.entity.custom.CabinetBlockEntity::new),
                new Case("MrCrayfish's Furniture", new com.mrcrayfish.furniture.block.FridgeBlock(), (pos, state) -> new com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity(pos, state, 27)),
                new Case("Refurbished Furniture", new com.mrcrayfish.furniture.refurbished.block.CrateBlock(), (pos, state) -> new com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity(pos, state, 18)),
                new Case("Farmer's Delight", new vectorwing.farmersdelight.common.block.CabinetBlock(), vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity::new));
    }

    public GameWorld() {
        MinecraftServer server = new MinecraftServer();
        // Tests never check exact items from this table: only that some slot ends up non-empty and
        // that a reload gives the same list.
        server.m_278653_().register(TABLE, new LootTable(5, List.of(new LootTable.Entry(Items.DIAMOND, 1, 1, 2),
                new LootTable.Entry(Items.BREAD, 2, 1, 4), new LootTable.Entry(Items.IRON_INGOT, 2, 2, 6))));
        level = new ServerLevel(server);
    }

    /** Places the block with its block entity at POS, loaded from the tag. */
    public <T extends BlockEntity> T place(Block block, BiFunction<BlockPos, BlockState, T> factory, CompoundTag tag) {
        // Flag 3 combines the neighbour-update and send-to-clients bits of setBlock.
        level.setBlock(POS, block.defaultBlockState(), 3);
        // The block entity is built for the same default state, then loaded from the tag before
        // setBlockEntity adds it to the level, so the loot keys are in place before any click.
        T blockEntity = factory.apply(POS, block.defaultBlockState());
        blockEntity.m_142466_(tag);
        level.setBlockEntity(blockEntity);
        return blockEntity;
    }

    public ServerPlayer player() {
        return new ServerPlayer(level);
    }

    public void rightClick(ServerPlayer player, boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        // The hit is on the top face of POS, with false for the inside flag; the shift state set
        // on the line before is already in place when the block's handler runs.
        level.m_8055_(POS).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
    }

    /**
     * LootTable and LootTableSeed are the keys vanilla's random-loot containers read. NoLootrTest
     * compares whole saved tags against this one, so the tag must hold nothing else.
     */
    public static CompoundTag lootTag(ResourceLocation table, long seed) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("LootTable", table.toString());
        tag.m_128356_("LootTableSeed", seed);
        return tag;
    }

    public static CompoundTag save(BlockEntity blockEntity) {
        // saveWithoutMetadata leaves out the id and position keys, so an unopened container
        // holding only a table and seed saves to a tag equal to lootTag's.
        return blockEntity.saveWithoutMetadata();
    }
}
