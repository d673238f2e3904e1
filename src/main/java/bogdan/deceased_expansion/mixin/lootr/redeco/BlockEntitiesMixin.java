/*
 * Turns several furniture block entities into Lootr-style loot containers whose contents are
 * generated per player rather than kept in the shared inventory. The loot table and seed are read
 * from several tag layouts and written back under LootTable keys. unpackLootTable uses them to
 * fill whichever Container Lootr passes in. A lazily created tileId links the block to its
 * SpecialChestInventory records and is saved with the openers UUID set, except while saving to an
 * item or when Lootr asks to discard. Open and close calls go through a wrapping counter that
 * recognises players by the inventory their menu shows.
 */
package bogdan.deceased_expansion.mixin.lootr.redeco;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.content.MixinOpenersCounter;

import com.delta.redeco.block.entity.custom.CabinetBlockEntity;
import com.delta.redeco.block.entity.custom.DrawersBlockEntity;
import com.delta.redeco.block.entity.custom.SideTableBlockEntity;
import com.delta.redeco.block.entity.custom.TrashBinBlockEntity;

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

@Mixin({TrashBinBlockEntity.class, CabinetBlockEntity.class, DrawersBlockEntity.class, SideTableBlockEntity.class })
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, IApocBlockEntityAccess {
    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    // Returned live by getOpeners and saved as the LootrOpeners list. On load the same set object
    // is cleared and refilled, not replaced.
    @Unique
    public Set<UUID> openers = new HashSet<>();
    @Unique
    private ResourceLocation dead$lootrLootTable;
    // -1 means no seed. Saving then omits LootTableSeed, and loading fills the seed from the
    // LootTable or deceased_lootr keys only while it is still -1.
    @Unique
    protected long dead$lootrSeed = -1;
    // True only while m_187476_ runs its super call; saving checks it to leave out tileId and
    // openers.
    @Unique
    private boolean savingToItem;
    // Null until first requested; after getTileId or a load it always holds a value.
    @Unique
    private UUID tileId;

    @Shadow(remap = false)
    private ContainerOpenersCounter openersCounter;

    // Wraps the shadowed openersCounter; m_5856_ and m_5785_ go through this wrapper instead of
    // the original.
    @Unique
    private ContainerOpenersCounter dead$openersCounter;

    // Runs at the end of the constructor, so the shadowed counter is already assigned when it gets
    // wrapped.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dead$initCounter(CallbackInfo ci) {
        // Counts a player as an opener only when their open menu shows this block entity's per-player inventory
        this.dead$openersCounter = new MixinOpenersCounter(openersCounter) {
            @Override
            protected boolean m_142718_(Player player) {
                AbstractContainerMenu menu = player.f_36096_;
                Container inventory = null;
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }
                // Checked after the ChestMenu case, so a menu that matches both takes its
                // container from IApocMenuAccess.
                if (menu instanceof IApocMenuAccess access) {
                    inventory = access.dead$getContainer();
                }
                if (inventory != null &&  inventory instanceof SpecialChestInventory data) {
                    // Without a tile ID, the inventory is matched by resolving its block entity in
                    // this level and comparing identity. Otherwise the two tile IDs must be equal.
                    if (data.getTileId() == null) {
                        return data.getBlockEntity(m_58904_()) == BlockEntitiesMixin.this;
                    }
                    return data.getTileId().equals(BlockEntitiesMixin.this.getTileId());
                }
                // Any other menu or container, including a chest menu over an ordinary container,
                // does not count as an opener.
                return false;
            }
        };
    }

    @Override
    public boolean dead$notifyBreak() {
        // True only once a loot table has been set, either by loading tags or by m_59626_.
        return dead$lootrLootTable != null;
    }

    @Override
    public UUID getTileId() {
        // A random UUID is created on first use and then kept; because it is saved as tileId, it
        // survives reloads.
        if (tileId == null) {
            tileId = UUID.randomUUID();
        }
        return tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        // The flag brackets the super call, so any save it triggers writes the table and seed but
        // skips tileId and openers.
        savingToItem = true;
        super.m_187476_(itemstack);
        savingToItem = false;
    }

    // Loot is filled per player into their own inventory, never into the shared one
    @Override
    public void m_59640_(@Nullable Player player) {

    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long customSeed) {
        // Does nothing without a level, a stored loot table, and a server reachable from the
        // level.
        if (f_58857_ != null && dead$lootrLootTable != null && f_58857_.m_7654_() != null) {
            // A non-null overrideTable replaces the stored table everywhere in this method:
            // lookup, logging, the player report and the advancement trigger.
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);
            // An unresolved table is logged, and reported to the player if the config allows, but
            // filling still goes ahead with the table that was returned.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }
            LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            // With a null player, the loot is generated with only the origin parameter.
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }
            // Long.MIN_VALUE in customSeed means the stored seed is used. For example, customSeed
            // = MIN_VALUE with a stored seed of 42 passes 42 to LootrAPI.getLootSeed, while
            // customSeed = 7 passes 7.
            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(customSeed == Long.MIN_VALUE ? dead$lootrSeed : customSeed));
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // The table and seed are written before the early return below, so they are saved even
        // when saving to an item.
        if (this.dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", this.dead$lootrLootTable.toString());
            if (this.dead$lootrSeed != -1) {
                compound.m_128356_("LootTableSeed", this.dead$lootrSeed);
            }
        }
        // When Lootr asks to discard, or while m_187476_ is running, tileId and openers are left
        // out.
        if (LootrAPI.shouldDiscard() || savingToItem) return;
        compound.m_128362_("tileId", getTileId());

        ListTag list = new ListTag();
        for (UUID opener : openers) {
            list.add(NbtUtils.m_129226_(opener));
        }

        compound.m_128365_("LootrOpeners", list);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Tag type 8 is a string and type 4 a long. The sources are tried in order
        // (specialLootChest_*, then LootTable, then the deceased_lootr compound), each used only
        // while the table is still null. Example: specialLootChest_table together with a
        // LootTableSeed gives the special table and ignores LootTableSeed, because the LootTable
        // branch is skipped.
        if (compound.m_128425_("specialLootChest_table", 8)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        if (compound.m_128425_("specialLootChest_seed", 4)) {
            this.dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }
        if (this.dead$lootrLootTable == null && compound.m_128425_("LootTable", 8)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            // The seed is taken from these keys only while it is still the unset -1; an earlier
            // value prevents that.
            if (dead$lootrSeed == -1 && compound.m_128425_("LootTableSeed", 4)) {
                dead$lootrSeed = compound.m_128454_("LootTableSeed");
            }
        }

        if (this.dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            this.dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1 && deadTag.m_128441_("LootTableSeed")) {
                dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }

        // If there is no UUID entry, the current tileId is kept, and a fresh random one is made if
        // none exists yet.
        if (compound.m_128403_("tileId")) {
            this.tileId = compound.m_128342_("tileId");
        }
        if (this.tileId == null) {
            getTileId();
        }

        if (compound.m_128441_("LootrOpeners")) {
            // Type 11 is an int array, the form each UUID takes in the saved list.
            ListTag openers = compound.m_128437_("LootrOpeners", 11);
            // Cleared only when the key is present; a tag without LootrOpeners keeps the existing
            // set.
            this.openers.clear();
            for (Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        // These fields are set before the super load runs.
        requestModelDataUpdate();
        super.m_142466_(compound);
    }

    public void m_5856_(Player pPlayer) {
        // Counted through the wrapping counter, so only players whose menu shows this block's
        // per-player inventory change the count. The f_58859_ and m_5833_ checks skip the call
        // entirely.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void m_5785_(Player pPlayer) {
        // Mirrors m_5856_ for closing, with the same guards.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }


    @Override
    public ResourceLocation getTable() {
        return dead$lootrLootTable;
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
        // Returns the live set, so UUIDs that callers add are included in the next save.
        return openers;
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // A packet without a tag changes nothing. Otherwise the tag goes through the full load,
        // including the older keys and tileId generation.
        if (pkt.m_131708_() != null) {
            m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // Stored locally before the super call, so getTable, getSeed and saving see the new
        // values.
        this.dead$lootrLootTable = lootTable;
        this.dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    // The shared item list is never replaced; contents live in per-player inventories
    protected void m_6520_(NonNullList<ItemStack> pItems) {

    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // No capability is offered for any type or side, so capability-based access to the shared
        // inventory gets nothing.
        return LazyOptional.empty();
    }


    @Override
    public void updatePacketViaState() {
        // Runs only when a level exists and its f_46443_ flag is false. It sends an update for the
        // unchanged state with flag 8.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = f_58857_.m_8055_(m_58899_());
            f_58857_.m_7260_(m_58899_(), state, state, 8);
        }
    }
}
