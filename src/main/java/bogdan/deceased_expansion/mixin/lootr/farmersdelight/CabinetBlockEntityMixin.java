/*
 * Turns the cabinet block entity into a per-player loot container. It keeps its own loot table id
 * and seed, a lazily made tile UUID and a set of opener UUIDs, writing them to and reading them
 * from a CompoundTag. The inherited per-block fill is emptied, and unpackLootTable fills whatever
 * inventory it is handed from the stored or an override table and seed. Opening and closing go
 * through a replacement openers counter built after construction. The data-packet handler reuses
 * the same read method as stored data.
 */
package bogdan.deceased_expansion.mixin.lootr.farmersdelight;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.content.MixinOpenersCounter;

import java.util.HashSet;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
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
import noobanidus.mods.lootr.api.blockentity.ILootBlockEntity;
import noobanidus.mods.lootr.config.ConfigManager;
import noobanidus.mods.lootr.data.SpecialChestInventory;
import noobanidus.mods.lootr.util.ChestUtil;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;

@SuppressWarnings({"unused", "deprecation", "UnreachableCode"})
@Mixin(CabinetBlockEntity.class)
public abstract class CabinetBlockEntityMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, IApocBlockEntityAccess {

    protected CabinetBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    // Written as the "LootrOpeners" list and rebuilt on read; getOpeners hands out this live set,
    // so changes made through it are what gets written.
    @Unique
    public Set<UUID> openers = new HashSet<>();

    @Unique
    private ResourceLocation dead$lootrLootTable;
    @Unique
    protected long dead$lootrSeed = -1;
    @Unique
    private boolean savingToItem;

    // Created on first use by getTileId and compared with a SpecialChestInventory's tile id in the
    // openers counter.
    @Unique private UUID tileId;

    // Only handed to the MixinOpenersCounter constructor below; open and close calls here use
    // dead$openersCounter instead.
    @Shadow(remap = false) private ContainerOpenersCounter openersCounter;

    @Unique
    private ContainerOpenersCounter dead$openersCounter;

    // Runs as each constructor returns, so the shadowed openersCounter already holds its value
    // when it is wrapped.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dead$initCounter(CallbackInfo ci) {
        this.dead$openersCounter = new MixinOpenersCounter(this.openersCounter) {
            @Override
            protected boolean m_142718_(Player player) {
                // A player counts as viewing this cabinet only if their open menu's container is a
                // SpecialChestInventory tied to this block entity.
                AbstractContainerMenu menu = player.f_36096_;

                Container inventory = null;

                if (menu instanceof ChestMenu) {
                    inventory = ((ChestMenu) menu).m_39261_();
                }

                // Checked after the ChestMenu case, so a menu matching both uses the
                // IApocMenuAccess container.
                if (menu instanceof IApocMenuAccess) {
                    inventory = ((IApocMenuAccess) menu).dead$getContainer();
                }


                if (inventory != null && inventory instanceof SpecialChestInventory data) {
                    // Without a tile id the inventory is matched by identity with the block entity
                    // it resolves in this level; with one, by equal UUIDs.
                    if (data.getTileId() == null) {
                        return data.getBlockEntity(CabinetBlockEntityMixin.this.m_58904_()) == CabinetBlockEntityMixin.this;
                    } else {
                        return data.getTileId().equals(CabinetBlockEntityMixin.this.getTileId());
                    }
                } else {
                    return false;
                }
            }
        };
    }

    @Override
    public boolean dead$notifyBreak() {
        // Reports true only when a loot table is stored on this cabinet.
        return dead$lootrLootTable != null;
    }

    public UUID getTileId() {
        if (this.tileId == null) {
            this.tileId = UUID.randomUUID();
        }
        return tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        // The flag wraps the super call so the write step it triggers sees savingToItem as true;
        // it is reset right after.
        savingToItem = true;
        super.m_187476_(itemstack);
        savingToItem = false;
    }

    @Override
    public void m_59640_(@Nullable Player player) {
        // Loot is filled per player through the Lootr unpackLootTable below instead
    }


    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        // Does nothing unless the level, a stored table and the level's server are all present,
        // leaving the inventory unchanged.
        if (f_58857_ != null && dead$lootrLootTable != null && f_58857_.m_7654_() != null) {
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);
            // An unresolved table is logged and, if configured, reported to the player, but
            // filling still goes ahead with that empty table.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }

            // The trigger fires only for a ServerPlayer; other players skip it but still get loot.
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }

            LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            // Player-based values are added only when a player is given, so a null player still
            // fills from position alone.
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            // Long.MIN_VALUE picks the stored seed: with seed Long.MIN_VALUE and dead$lootrSeed
            // 42, LootrAPI.getLootSeed receives 42; any other seed is passed as is.
            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed : seed));
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Table and seed are written only when a table is stored, and the seed only when it is not
        // -1.
        if (dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", this.dead$lootrLootTable.toString());
            if (dead$lootrSeed != -1) {
                compound.m_128356_("LootTableSeed", dead$lootrSeed);
            }
        }
        // Skipped when LootrAPI.shouldDiscard() is true or while writing to an item.
        if (!LootrAPI.shouldDiscard() && !savingToItem)     {
            compound.m_128362_("tileId", getTileId());
            ListTag list = new ListTag();
            for (UUID opener : openers) {
                list.add(NbtUtils.m_129226_(opener));
            }
            compound.m_128365_("LootrOpeners", list);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Table sources are tried in order: specialLootChest_table, then LootTable, then the
        // deceased_lootr compound; a later one is read only while no table is set yet.
        if (compound.m_128425_("specialLootChest_table", 8)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        if (compound.m_128425_("specialLootChest_seed", 4)) {
            this.dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }
        if (dead$lootrLootTable == null && compound.m_128425_("LootTable", Tag.TAG_STRING)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            // The seed is taken from these fallbacks only while it is still the unset -1, so an
            // earlier specialLootChest_seed is kept.
            if (dead$lootrSeed == -1 && compound.m_128425_("LootTableSeed", 4)) {
                this.dead$lootrSeed = compound.m_128454_("LootTableSeed");
            }
        }
        if (dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            // This compound's LootTable is parsed without a type check, unlike the keys above.
            this.dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1 && deadTag.m_128441_("LootTableSeed")) {
                this.dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }
        if (compound.m_128403_("tileId")) {
            this.tileId = compound.m_128342_("tileId");
        }
        // Guarantees a tile id after reading even when the tag carries none.
        if (this.tileId == null) {
            getTileId();
        }
        // The stored list replaces the current openers only when the key is present; otherwise the
        // existing set is kept.
        if (compound.m_128441_("LootrOpeners")) {
            ListTag openers = compound.m_128437_("LootrOpeners", Tag.TAG_INT_ARRAY);
            this.openers.clear();
            for (Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        requestModelDataUpdate();
        super.m_142466_(compound);
    }

    @Override
    public void m_5856_(Player pPlayer) {
        // Skipped when f_58859_ is set or the player's m_5833_() is true, so such players never
        // reach the counter.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public ResourceLocation getTable() {
        return this.dead$lootrLootTable;
    }

    @Override
    public BlockPos getPosition() {
        return m_58899_();
    }

    @Override
    public long getSeed() {
        return dead$lootrSeed;
    }

    @Override
    public Set<UUID> getOpeners() {
        return openers;
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // A packet with no tag leaves this block entity unchanged.
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // Stored here before the super call so getTable and getSeed reflect the new values.
        this.dead$lootrLootTable = lootTable;
        this.dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    // Empty, so any items passed in are ignored.
    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Exposes no capability for any type or side.
        return LazyOptional.empty();
    }

    @Override
    public void updatePacketViaState() {
        // Runs only when f_46443_ is false; it sends a block update with the same old and new
        // state and flag 8.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.f_58857_.m_8055_(this.m_58899_());
            this.f_58857_.m_7260_(this.m_58899_(), state, state, 8);
        }
    }
}
