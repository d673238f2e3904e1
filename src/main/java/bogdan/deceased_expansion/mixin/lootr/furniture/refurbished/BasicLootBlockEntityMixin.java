/*
 * Turns a furniture loot block entity into a per-player loot container. It keeps its own loot
 * table id and seed, a tile UUID and the set of player UUIDs that opened it, writes them into a
 * compound tag and reads them back from several tag layouts. A custom openers counter, built after
 * construction, counts a player only when that player's open menu holds a SpecialChestInventory
 * tied to this block. unpackLootTable fills a separate inventory from the stored table or an
 * overriding one. The item-list and capability hooks are overridden to ignore their input or
 * return nothing.
 */
package bogdan.deceased_expansion.mixin.lootr.furniture.refurbished;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.content.MixinOpenersCounter;

import com.mrcrayfish.furniture.refurbished.blockentity.BasicContainerCounter;
import com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity;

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
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BasicLootBlockEntity.class)
public abstract class BasicLootBlockEntityMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, IApocBlockEntityAccess {
    protected BasicLootBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * Player UUIDs written to and read from the LootrOpeners list; getOpeners returns this same
     * set, so callers that change it change this block's state.
     */
    @Unique
    public Set<UUID> openers = new HashSet<>();

    @Unique private ResourceLocation dead$lootrLootTable;
    /**
     * -1 means no seed: m_183515_ then omits LootTableSeed, and m_142466_ takes a seed from the
     * LootTable or deceased_lootr tags only while the value is still -1.
     */
    @Unique protected long dead$lootrSeed = -1;
    /**
     * True only while m_187476_ runs, so m_183515_ leaves out tileId and LootrOpeners during that
     * call.
     */
    @Unique private boolean savingToItem;
    /**
     * Created lazily by getTileId; once set it stays unless a tileId tag replaces it in m_142466_.
     */
    @Unique private UUID tileId;

    @Shadow(remap = false) @Final protected BasicContainerCounter tracker;
    @Unique private ContainerOpenersCounter dead$openersCounter;
    /**
     * Runs at the end of the constructor so the counter can wrap the tracker, which is already
     * assigned by then.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dead$initCounter(CallbackInfo ci){
        this.dead$openersCounter = new MixinOpenersCounter(tracker) {
            @Override
            protected boolean m_142718_(@NotNull Player player) {
                AbstractContainerMenu menu = player.f_36096_;
                Container inventory = null;
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }
                // Checked after the ChestMenu case, so a menu that is both takes its container
                // from IApocMenuAccess.
                if (menu instanceof IApocMenuAccess access){
                    inventory = access.dead$getContainer();
                }
                if (inventory != null){
                    if (inventory instanceof SpecialChestInventory data) {
                        // An inventory without a tile id is matched by resolving its block entity
                        // in this level and comparing identity; otherwise the ids must be equal,
                        // and getTileId creates this block's id if it has none.
                        if (data.getTileId() == null) {
                            return data.getBlockEntity(m_58904_()) == BasicLootBlockEntityMixin.this;
                        } else {
                            return data.getTileId().equals(BasicLootBlockEntityMixin.this.getTileId());
                        }
                    }
                }
                return false;
            }
        };
    }

    @Override
    public boolean dead$notifyBreak() {
        // True only once a loot table has been set, either from tags or through m_59626_.
        return dead$lootrLootTable != null;
    }

    public UUID getTileId() {
        if (tileId == null) {
            tileId = UUID.randomUUID();
        }
        return tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        savingToItem = true;
        super.m_187476_(itemstack);
        savingToItem = false;
    }

    /**
     * Empty body, so the inherited behaviour of this method never runs for these blocks.
     */
    @Override
    public void m_59640_(@Nullable Player player) {

    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        // Does nothing without a level, a server for it, or a stored table; overrideTable only
        // replaces the stored table for the lookup, and the stored table must still be set.
        if (f_58857_ != null && dead$lootrLootTable != null && f_58857_.m_7654_() != null) {
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);

            // An unresolved table is logged and, if the config says so, reported to the player,
            // but filling still goes on with that table.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", this.f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }

            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer)player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }

            LootParams.Builder builder = new LootParams.Builder((ServerLevel)this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }
            // Long.MIN_VALUE means use the stored seed: with seed MIN_VALUE and stored 42,
            // LootrAPI.getLootSeed gets 42, while any other seed is passed through unchanged.
            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed : seed));
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag compound) {
        super.m_183515_(compound);
        // The seed is written only together with a table, and a seed of -1 is left out.
        if (this.dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", this.dead$lootrLootTable.toString());
            if (this.dead$lootrSeed != -1L) {
                compound.m_128356_("LootTableSeed", this.dead$lootrSeed);
            }
        }
        // Tile id and openers are skipped when LootrAPI.shouldDiscard() is true or during
        // m_187476_; getTileId creates the id here if none exists yet.
        if (!LootrAPI.shouldDiscard() && !savingToItem) {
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
        // Tables are looked up in priority order: specialLootChest_table first, then LootTable,
        // then the nested deceased_lootr tag, each fallback only while no table is known. Fields
        // are not cleared first, so a table already held blocks every fallback. NBT type 8 is a
        // string, 4 a long, 11 an int array.
        if (compound.m_128425_("specialLootChest_table", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }

        if (compound.m_128425_("specialLootChest_seed", 4)) {
            dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }

        if (dead$lootrLootTable == null && compound.m_128425_("LootTable", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            if (dead$lootrSeed == -1L && compound.m_128425_("LootTableSeed", 4)) {
                dead$lootrSeed = compound.m_128454_("LootTableSeed");
            }
        }

        // compatibility
        if (dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")){
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            // Inside deceased_lootr the LootTable key is read without a type check.
            dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1L && deadTag.m_128441_("LootTableSeed")) {
                dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }

        // A UUID tag overrides the current id; a block still without one gets a fresh random id.
        if (compound.m_128403_("tileId")) {
            this.tileId = compound.m_128342_("tileId");
        }
        if (tileId == null) {
            getTileId();
        }

        // A present LootrOpeners list replaces the whole set; when the tag is absent the current
        // openers are kept.
        if (compound.m_128441_("LootrOpeners")) {
            ListTag openers = compound.m_128437_("LootrOpeners", 11);
            this.openers.clear();
            for (Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        this.requestModelDataUpdate();

        // The superclass read runs last, after the loot fields are filled in.
        super.m_142466_(compound);
    }

    @Override
    public void m_5856_(@NotNull Player pPlayer) {
        // Skipped when f_58859_ is set or m_5833_ holds for the player; otherwise the custom
        // counter is told with this block's level, position and state.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(@NotNull Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public ResourceLocation getTable() {
        return dead$lootrLootTable;
    }

    public BlockPos getPosition() {
        return this.m_58899_();
    }

    public long getSeed() {
        return dead$lootrSeed;
    }

    public Set<UUID> getOpeners() {
        return openers;
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // The packet tag goes through m_142466_, so it is applied by the same rules as a stored
        // tag; a null tag changes nothing.
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // The table and seed are kept in this block's own fields and also passed on to the
        // superclass.
        this.dead$lootrLootTable = lootTable;
        this.dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    /**
     * Empty body: the list passed in is ignored.
     */
    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {}

    /**
     * Every capability query, from any side, gets an empty LazyOptional.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    @Override
    public void updatePacketViaState() {
        // Skipped without a level or when f_46443_ is set; otherwise m_7260_ is called with the
        // current state as both old and new state and flag 8.
        if (f_58857_ != null && !f_58857_.f_46443_){
            BlockState state = f_58857_.m_8055_(m_58899_());
            f_58857_.m_7260_(m_58899_(), state, state, 8);
        }
    }
}
