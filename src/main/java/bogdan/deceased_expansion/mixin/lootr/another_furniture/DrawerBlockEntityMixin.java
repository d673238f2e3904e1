/*
 * Makes the drawer block entity work as a per-player loot container. It keeps its own loot table,
 * seed, tile UUID and set of opener UUIDs in added fields, writes and reads them as NBT, and fills
 * a given container from the table in unpackLootTable. Open and close calls go to a wrapping
 * counter built when the entity is constructed. That counter accepts a player only when the
 * player's open menu holds a SpecialChestInventory tied to this drawer. m_59626_ copies the table
 * and seed into the added fields as well as passing them to the superclass.
 */
package bogdan.deceased_expansion.mixin.lootr.another_furniture;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.content.MixinOpenersCounter;

import com.starfish_studios.another_furniture.block.entity.DrawerBlockEntity;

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

@Mixin(DrawerBlockEntity.class)
public abstract class DrawerBlockEntityMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, IApocBlockEntityAccess {

    /**
     * The drawer's own counter; it is handed to the wrapper built in dead$initCounter.
     */
    @Shadow(remap = false) private ContainerOpenersCounter openersCounter;

    protected DrawerBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    @Unique private ResourceLocation dead$lootrLootTable;
    /**
     * -1 means no seed is stored: saving skips LootTableSeed while it is -1, and loading fills the
     * seed only while it is still -1.
     */
    @Unique protected long dead$lootrSeed = -1;
    /**
     * The live set is what getOpeners returns; it is written as the LootrOpeners list and replaced
     * on load when that key is present.
     */
    @Unique public Set<UUID> openers = new HashSet<>();
    /**
     * True only while m_187476_ runs, and it stops m_183515_ from writing tileId and the openers.
     */
    @Unique private boolean savingToItem;
    /**
     * Created on first use by getTileId, or set from the tileId key on load.
     */
    @Unique private UUID tileId;

    @Unique private ContainerOpenersCounter dead$openersCounter;

    /**
     * Runs when the constructor returns, so each instance gets its own wrapper around the original
     * counter.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dead$initCounter(CallbackInfo ci) {
        this.dead$openersCounter = new MixinOpenersCounter(openersCounter) {
            protected boolean m_142718_(Player player) {
                AbstractContainerMenu menu = player.f_36096_;
                Container inventory = null;
                // A menu of both kinds ends up with the IApocMenuAccess container, because that
                // check runs second and overwrites inventory.
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }
                if (menu instanceof IApocMenuAccess access) {
                    inventory = access.dead$getContainer();
                }

                if (inventory != null && inventory instanceof SpecialChestInventory data) {
                    // With no tile id, the inventory's block entity in this level must be this
                    // exact object. Otherwise the UUIDs must match. Any container that is not a
                    // SpecialChestInventory counts as not a player of this drawer.
                    if (data.getTileId() == null) {
                        return data.getBlockEntity(m_58904_()) == DrawerBlockEntityMixin.this;
                    }
                    return data.getTileId().equals(getTileId());
                }
                return false;
            }
        };
    }

    @Override
    public boolean dead$notifyBreak() {
        // True only when a loot table is stored, whether it came from NBT, m_59626_ or the
        // superclass setter.
        return dead$lootrLootTable != null;
    }


    // Modified methods

    public UUID getTileId() {
        // Lazy: the first call makes a random UUID. Later calls return it until loading replaces
        // it.
        if (tileId == null)
            tileId = UUID.randomUUID();
        return tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        // Saving to an item leaves out tileId and the openers, so a dropped drawer carries no
        // per-player state.
        this.savingToItem = true;
        super.m_187476_(itemstack);
        this.savingToItem = false;
    }


    // Util methods

    public void m_59640_(@Nullable Player player) {}

    /**
     * Does nothing unless the level, the stored table and m_7654_ are all non-null; a stored table
     * is needed even when overrideTable is given. overrideTable wins over the stored table
     * whenever it is non-null.
     */
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (f_58857_ != null && dead$lootrLootTable != null && f_58857_.m_7654_() != null) {
            LootTable loottable = f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);
            // An unresolved table is logged and, if REPORT_UNRESOLVED_TABLES is on, reported to
            // the player, but filling still goes ahead with the returned table.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", f_58857_.m_46472_().m_135782_(), f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (ConfigManager.REPORT_UNRESOLVED_TABLES.get() && player != null) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }
            // The criteria trigger fires only for a ServerPlayer; a null or client player skips
            // it.
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }

            // The f_81460_ parameter is always set from Vec3.m_82512_ of the f_58858_ value; the
            // player parameters are added only for a non-null player.
            LootParams.Builder builder = new LootParams.Builder((ServerLevel)f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            // Long.MIN_VALUE means "use the stored seed": with seed = Long.MIN_VALUE and
            // dead$lootrSeed = 42, LootrAPI.getLootSeed gets 42; any other seed, such as 7, is
            // passed as 7.
            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed :seed));
        }
    }


    // Override methods

    @Override
    public void m_183515_(CompoundTag compound) {
        // Super writes first, then the table is added as the LootTable string, plus LootTableSeed
        // when the seed is not -1.
        super.m_183515_(compound);
        if (dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", dead$lootrLootTable.toString());
            if (dead$lootrSeed != -1)
                compound.m_128356_("LootTableSeed", dead$lootrSeed);
        }
        // tileId and the LootrOpeners list are written only when LootrAPI.shouldDiscard() is false
        // and the data is not being saved to an item.
        if (!LootrAPI.shouldDiscard() && !this.savingToItem) {
            compound.m_128362_("tileId", getTileId());

            ListTag list = new ListTag();
            for(UUID opener : this.openers) {
                list.add(NbtUtils.m_129226_(opener));
            }
            compound.m_128365_("LootrOpeners", list);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Tag type 8 is a string and 4 is a long. The specialLootChest keys are read first, so
        // when they and LootTable are both present, specialLootChest_table wins.
        if (compound.m_128425_("specialLootChest_table", 8))
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        if (compound.m_128425_("specialLootChest_seed", 4))
            dead$lootrSeed = compound.m_128454_("specialLootChest_seed");

        if (dead$lootrLootTable == null && compound.m_128425_("LootTable", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            // The seed starts at -1 and is taken here only while no earlier key has set it.
            if (dead$lootrSeed == -1 && compound.m_128425_("LootTableSeed", 4))
                dead$lootrSeed = compound.m_128454_("LootTableSeed");
        }

        // The deceased_lootr compound is read only when neither earlier key gave a table.
        if (dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1 && deadTag.m_128441_("LootTableSeed"))
                this.dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
        }

        // With no tileId in the tag, the call below makes a fresh random UUID, so the drawer gets
        // a new identity.
        if (compound.m_128403_("tileId"))
            this.tileId = compound.m_128342_("tileId");
        if (this.tileId == null)
            getTileId();

        if (compound.m_128441_("LootrOpeners")) {
            // 11 is the int array tag type that stores UUIDs
            ListTag openers = compound.m_128437_("LootrOpeners", 11);
            // Cleared before refilling, so the stored list replaces the in-memory set rather than
            // adding to it; with no LootrOpeners key the set is left as is.
            this.openers.clear();
            for(Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        requestModelDataUpdate();

        // The superclass load runs last, after the added fields and the model data request.
        super.m_142466_(compound);
    }

    public void m_5856_(Player pPlayer) {
        // Both the open and close paths skip the counter when f_58859_ is set or m_5833_ is true
        // for the player; otherwise they go to the wrapping counter, not the original.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }


    // Accessor methods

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
    
    /**
     * A packet tag is applied through the same m_142466_ path as disk loading; a null tag changes
     * nothing.
     */
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // The added fields are set before super, so dead$notifyBreak and getTable reflect the new
        // table even if super changes nothing.
        dead$lootrLootTable = lootTable;
        dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    protected void m_6520_(NonNullList<ItemStack> nonNullList) {
    }

    // Capability methods

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Every capability request, from any side, gets an empty LazyOptional.
        return LazyOptional.empty();
    }


    // Updating packet methods

    public void updatePacketViaState() {
        // Only on a non-null level with f_46443_ false; the same state is passed as old and new
        // with flag 8.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = f_58857_.m_8055_(m_58899_());
            f_58857_.m_7260_(m_58899_(), state, state, 8);
        }
    }
}
