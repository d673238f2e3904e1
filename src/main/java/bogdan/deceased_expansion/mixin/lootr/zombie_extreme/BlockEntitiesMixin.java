/*
 * Gives twelve container block entities per-player loot backed by Lootr. The mixin keeps its own
 * loot table id and seed rather than filling the shared item list. Loading reads those from one of
 * three tag layouts. Saving writes them back together with a tile UUID and the UUIDs of players
 * who opened the block. unpackLootTable later rolls the table into whatever container Lootr
 * supplies. The opener counter matches the Lootr inventory in a player's open menu against this
 * entity. build reuses the target's own menu factory and rebinds that menu to the Lootr inventory.
 */
package bogdan.deceased_expansion.mixin.lootr.zombie_extreme;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import noobanidus.mods.lootr.api.LootrAPI;
import noobanidus.mods.lootr.api.MenuBuilder;
import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.config.ConfigManager;
import noobanidus.mods.lootr.data.SpecialChestInventory;
import noobanidus.mods.lootr.util.ChestUtil;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import zombie_extreme.block.entity.BirdsnestBlockEntity;
import zombie_extreme.block.entity.BlackOpsCargoBlockEntity;
import zombie_extreme.block.entity.CupboardBlockEntity;
import zombie_extreme.block.entity.DeadBodyBlockEntity;
import zombie_extreme.block.entity.DecomposingBackpackBlockEntity;
import zombie_extreme.block.entity.FridgeBlockEntity;
import zombie_extreme.block.entity.MedicineBoxBlockEntity;
import zombie_extreme.block.entity.MilitaryCargoBlockEntity;
import zombie_extreme.block.entity.NightStandBlockEntity;
import zombie_extreme.block.entity.ToolBoxBlockEntity;
import zombie_extreme.block.entity.TrashBucketBlockEntity;
import zombie_extreme.block.entity.VendingMachineBlockEntity;

@Mixin(value = {BirdsnestBlockEntity.class, BlackOpsCargoBlockEntity.class, CupboardBlockEntity.class, DeadBodyBlockEntity.class, DecomposingBackpackBlockEntity.class, FridgeBlockEntity.class, MedicineBoxBlockEntity.class, MilitaryCargoBlockEntity.class, NightStandBlockEntity.class, ToolBoxBlockEntity.class, TrashBucketBlockEntity.class, VendingMachineBlockEntity.class})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, MenuBuilder, IApocBlockEntityAccess {
    @Override
    public boolean dead$notifyBreak() {
        // True only once a loot table has been assigned, by load or by m_59626_.
        return dead$lootrLootTable != null;
    }

    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    @Unique
    public Set<UUID> openers = new HashSet<>();

    @Shadow(remap = false)
    private NonNullList<ItemStack> stacks;
    @Unique
    private ResourceLocation dead$lootrLootTable;
    // -1 marks "no seed": saving skips the seed key, and the loading fallbacks only fill the seed
    // while it is still -1.
    @Unique
    protected long dead$lootrSeed = -1;
    // Set only while saving into an item stack, so item NBT never carries the tile id or openers.
    @Unique
    private boolean savingToItem = false;
    @Unique
    private UUID tileId;

    // Created at random on first demand and then kept; load replaces it with a stored id when the
    // tag has one.
    public UUID getTileId() {
        if (tileId == null) {
            tileId = UUID.randomUUID();
        }
        return tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        // Raised around the super call so a save made during it leaves out the per-block identity
        // data, and cleared afterwards.
        savingToItem = true;
        super.m_187476_(itemstack);
        savingToItem = false;
    }

    @Override
    public void m_59640_(@Nullable Player player) {
    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (f_58857_ != null && dead$lootrLootTable != null) {
            if (f_58857_.m_7654_() == null) return;
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);
            // An unresolved table is logged, and reported to the player if configured, but the
            // method does not return; the empty table is still rolled.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }

            if (player instanceof ServerPlayer) {
                // The loot-table advancement trigger fires only for server-side players.
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }

            // Loot origin is the centre of the block position.
            LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));

            if (player != null) {
                // Only with a player are luck and the looting entity added to the parameters.
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed : seed));
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        // The table is written under the plain "LootTable" keys, which load accepts as a fallback.
        // The seed is written only when it is not -1.
        super.m_183515_(compound);
        if (dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", dead$lootrLootTable.toString());
            if (dead$lootrSeed != -1) {
                compound.m_128356_("LootTableSeed", dead$lootrSeed);
            }
        }
        // Tile id and openers are skipped when Lootr says to discard data or when saving to an
        // item.
        if (!LootrAPI.shouldDiscard() && !savingToItem) {
            compound.m_128362_("tileId", getTileId());
            ListTag list = new ListTag();
            for (UUID uuid : openers) {
                list.add(NbtUtils.m_129226_(uuid));
            }

            compound.m_128365_("LootrOpeners", list);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Load priority is "specialLootChest_*" first, then plain "LootTable", then the
        // "deceased_lootr" compound. Tag type 8 is a string and 4 is a long. A tag with
        // specialLootChest_seed 5 and LootTableSeed 9 keeps 5.
        if (compound.m_128425_("specialLootChest_table", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        if (compound.m_128425_("specialLootChest_seed", 4)) {
            dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }
        // Fall back to the plain "LootTable" keys
        if (dead$lootrLootTable == null && compound.m_128425_("LootTable", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            // The fallback seed is taken only while the field still holds its unset -1, so a seed
            // already read from specialLootChest_seed is kept.
            if (dead$lootrSeed == -1 && compound.m_128425_("LootTableSeed", 4)) {
                dead$lootrSeed = compound.m_128454_("LootTableSeed");
            }
        }
        // Fall back to the table stored under "deceased_lootr"
        if (dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            // Reached only when neither earlier key supplied a table.
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1 && deadTag.m_128441_("LootTableSeed")) {
                dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }
        // A stored tile id wins over any id generated earlier, so Lootr's per-player data stays
        // tied to the same block across reloads.
        if (compound.m_128403_("tileId")) {
            tileId = compound.m_128342_("tileId");
        }
        if (tileId == null) {
            // Makes sure an id exists even when the tag lacked one.
            getTileId();
        }
        if (compound.m_128441_("LootrOpeners")) {
            // Type 11 is the int-array form that NbtUtils uses for UUIDs.
            ListTag openers = compound.m_128437_("LootrOpeners", 11);
            this.openers.clear();
            for (Tag tag : openers) {
                this.openers.add(NbtUtils.m_129233_(tag));
            }
        }
        // Own fields are read before super.load.
        requestModelDataUpdate();
        super.m_142466_(compound);
    }

    @Override
    public void m_5856_(Player pPlayer) {
        // Removed entities and spectators are not counted as openers.
        if (!f_58859_ && !pPlayer.m_5833_()) {
            openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    @Override
    public void m_5785_(Player pPlayer) {
        if (!f_58859_ && !pPlayer.m_5833_()) {
            openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    @Unique
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        @Override
        protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pState) {

        }

        @Override
        protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pState) {

        }

        @Override
        protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pState, int pCount, int pOpenCount) {

        }

        @Override
        protected boolean m_142718_(Player player) {
            // An IApocMenuAccess container replaces the one taken from a ChestMenu.
            AbstractContainerMenu menu = player.f_36096_;
            Container inventory = null;
            if (menu instanceof ChestMenu) {
                inventory = ((ChestMenu) menu).m_39261_();
            }
            if (menu instanceof IApocMenuAccess accessor) {
                inventory = accessor.dead$getContainer();
            }
            if (inventory != null && inventory instanceof SpecialChestInventory) {
                SpecialChestInventory data = (SpecialChestInventory) inventory;
                // Without a tile id, the inventory is matched by the block entity at its position,
                // compared by identity. Otherwise the two tile ids are compared.
                if (data.getTileId() == null) {
                    return data.getBlockEntity(BlockEntitiesMixin.this.m_58904_()) == BlockEntitiesMixin.this;
                } else {
                    return data.getTileId().equals(BlockEntitiesMixin.this.getTileId());
                }
            } else {
                return false;
            }
        }
    };

    public ResourceLocation getTable() {
        return dead$lootrLootTable;
    }

    public BlockPos getPosition() {
        return m_58899_();
    }

    public long getSeed() {
        return dead$lootrSeed;
    }

    public Set<UUID> getOpeners() {
        return openers;
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // The packet tag goes through the full load path, updating table, seed, tile id and
        // openers. A packet without a tag is ignored.
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // Stored locally before the super call so getTable and getSeed reflect the new values.
        this.dead$lootrLootTable = lootTable;
        this.dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Every capability query on any side returns empty.
        return LazyOptional.empty();
    }

    public void updatePacketViaState() {
        // Server only. The current state is passed as both old and new, so this only pushes a
        // block update to clients.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState blockstate = this.f_58857_.m_8055_(this.m_58899_());
            this.f_58857_.m_7260_(this.m_58899_(), blockstate, blockstate, 8);
        }
    }

    @Override
    public NonNullList<ItemStack> dead$getItems() {
        return stacks;
    }

    @Override
    public AbstractContainerMenu build(int id, Inventory playerInventory, Container lootrInventory, int rows) {
        // The menu comes from the target's own factory, and requireNonNull throws if that returns
        // null. redoMenu then points it at the Lootr inventory.
        AbstractContainerMenu menu = Objects.requireNonNull(m_7208_(id, playerInventory, playerInventory.f_35978_));
        ((IApocMenuAccess) menu).redoMenu(lootrInventory, playerInventory);
        return menu;
    }
}
