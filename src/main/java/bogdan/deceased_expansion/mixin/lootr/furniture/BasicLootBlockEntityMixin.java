/*
 * Makes the furniture loot block entity act as a Lootr loot container. It keeps its own loot table
 * id and seed, a per-block UUID and a set of opener UUIDs, and reads and writes them through NBT
 * under several keys. unpackLootTable fills whatever container it is given from that table, and
 * the inherited m_59640_ and m_6520_ do nothing. Open and close calls go through a wrapped opener
 * counter. That counter counts a player only when their open menu holds a SpecialChestInventory
 * tied to this block.
 */
package bogdan.deceased_expansion.mixin.lootr.furniture;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.content.MixinOpenersCounter;

import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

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
     * Player UUIDs saved under "LootrOpeners" and read back from it; getOpeners returns this same
     * set, so callers change it directly.
     */
    @Unique
    public Set<UUID> openers = new HashSet<>();
    @Unique
    @Nullable
    private ResourceLocation dead$lootrLootTable;
    /**
     * -1 means no seed: m_183515_ then skips "LootTableSeed", and m_142466_ takes fallback seeds
     * only while it is still -1.
     */
    @Unique
    protected long dead$lootrSeed = -1L;
    /**
     * True only while m_187476_ runs, so the save it triggers leaves out tileId and openers.
     */
    @Unique
    private boolean savingToItem;
    /**
     * Created on demand by getTileId or loaded from "tileId"; the opener counter matches menu
     * inventories against it.
     */
    @Unique
    private UUID tileId;
    @Shadow(remap = false)
    @Final
    protected ContainerOpenersCounter openersCounter;
    /**
     * Built after construction around the shadowed counter; m_5856_ and m_5785_ use this one
     * instead of the shadowed field.
     */
    @Unique
    private ContainerOpenersCounter dead$openersCounter;

    // Wraps the shadowed counter so only menus backed by this block's Lootr inventory count as openers.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dead$initCounter(CallbackInfo ci){
        // ChestMenu is checked first, but a menu that also implements IApocMenuAccess takes its
        // container from there. A SpecialChestInventory with no tile id matches when it resolves
        // to this very block entity. Otherwise its tile id must equal this block's, so a menu for
        // a different block returns false. Any other container never counts.
        this.dead$openersCounter = new MixinOpenersCounter(openersCounter) {
            @Override
            protected boolean m_142718_(Player pPlayer) {
                AbstractContainerMenu menu = pPlayer.f_36096_;
                Container inventory = null;
                if (menu instanceof ChestMenu chestMenu) {
                    inventory = chestMenu.m_39261_();
                }
                if(menu instanceof IApocMenuAccess access) {
                    inventory = access.dead$getContainer();
                }
                if (inventory instanceof SpecialChestInventory data) {
                    if (data.getTileId() == null) {
                        return data.getBlockEntity(BasicLootBlockEntityMixin.this.m_58904_()) == BasicLootBlockEntityMixin.this;
                    }
                    return data.getTileId().equals(BasicLootBlockEntityMixin.this.getTileId());
                }
                return false;
            }
        };
    }

    @Override
    public boolean dead$notifyBreak() {
        return dead$lootrLootTable != null;
    }

    @Override
    public UUID getTileId() {
        if (this.tileId == null) {
            this.tileId = UUID.randomUUID();
        }
        return this.tileId;
    }

    @Override
    public void m_187476_(ItemStack itemstack) {
        this.savingToItem = true;
        super.m_187476_(itemstack);
        this.savingToItem = false;
    }

    @Override
    public void m_59640_(@Nullable Player player) {
        return;
    }

    @Override
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (this.f_58857_ != null && dead$lootrLootTable != null && this.f_58857_.m_7654_() != null) {
            LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : dead$lootrLootTable);
            // After logging and the optional player message, filling still goes ahead with this
            // table.
            if (loottable == LootTable.f_79105_) {
                DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there " + "are errors" + " in " + "loading.", this.f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : dead$lootrLootTable);
                if (player != null && ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                    player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : dead$lootrLootTable), false);
                }
            }

            // The criterion fires only for a ServerPlayer; other players still get loot.
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
            }

            // The origin is the block's centre; a player adds their m_36336_ value and themselves
            // as a parameter.
            LootParams.Builder builder = (new LootParams.Builder((ServerLevel) this.f_58857_)).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            if (player != null) {
                builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
            }

            // Example: with seed Long.MIN_VALUE and a stored seed of 42, the fill uses
            // LootrAPI.getLootSeed(42); with seed 7 it uses getLootSeed(7).
            loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed : seed));
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        if (this.dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", this.dead$lootrLootTable.toString());
            if (this.dead$lootrSeed != -1L) {
                compound.m_128356_("LootTableSeed", this.dead$lootrSeed);
            }
        }
        // tileId and openers are skipped when LootrAPI.shouldDiscard() is true or when saving to
        // an item.
        if (!LootrAPI.shouldDiscard() && !this.savingToItem) {
            compound.m_128362_("tileId", this.getTileId());
            ListTag list = new ListTag();

            for (UUID opener : this.openers) {
                list.add(NbtUtils.m_129226_(opener));
            }

            compound.m_128365_("LootrOpeners", list);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        if (compound.m_128425_("specialLootChest_table", 8)) {
            dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        // This seed is read even when no table key is present, and it then blocks the later
        // fallback seeds.
        if (compound.m_128425_("specialLootChest_seed", 4)) {
            dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }
        if (dead$lootrLootTable == null) {
            if (compound.m_128425_("LootTable", 8)) {
                dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
                // A fallback seed is taken only when the seed is still the unset -1, so a seed
                // from an earlier key is kept.
                if (dead$lootrSeed == -1L && compound.m_128425_("LootTableSeed", 4)) {
                    dead$lootrSeed = compound.m_128454_("LootTableSeed");
                }
            }
        }
        if (dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            // Unlike the keys above, the nested "LootTable" is read without a type check.
            dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (dead$lootrSeed == -1L && deadTag.m_128441_("LootTableSeed")) {
                dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }

        if (compound.m_128403_("tileId")) {
            this.tileId = compound.m_128342_("tileId");
        }

        // Guarantees the block has an id after any load, even from data without "tileId".
        if (this.tileId == null) {
            this.getTileId();
        }

        // The set is replaced only when the list is present (type 11, int arrays); otherwise the
        // current openers are kept.
        if (compound.m_128441_("LootrOpeners")) {
            ListTag openers = compound.m_128437_("LootrOpeners", 11);

            this.openers.clear();

            for (Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        this.requestModelDataUpdate();

        // super runs last, after this block's own fields are set.
        super.m_142466_(compound);
    }

    @Override
    public void m_5856_(Player pPlayer) {
        // Open and close use the same guard, so the counter's increments and decrements stay
        // paired.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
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
        return this.openers;
    }

    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // Client data reuses the full load path, so the same key precedence applies to synced
        // tags.
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }
    }

    @Override
    public void m_59626_(ResourceLocation pLootTable, long pLootTableSeed) {
        // The values are copied into this block's own fields first, because getTable, getSeed and
        // unpackLootTable read only these.
        this.dead$lootrLootTable = pLootTable;
        this.dead$lootrSeed = pLootTableSeed;
        super.m_59626_(pLootTable, pLootTableSeed);
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) { }

    @Override
    public <T>  LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Every capability, for any side including null, comes back empty.
        return LazyOptional.empty();
    }

    public void updatePacketViaState() {
        // Runs only where f_46443_ is false; it passes the current state as both old and new with
        // flag 8.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.f_58857_.m_8055_(this.m_58899_());
            this.f_58857_.m_7260_(this.m_58899_(), state, state, 8);
        }
    }
}
