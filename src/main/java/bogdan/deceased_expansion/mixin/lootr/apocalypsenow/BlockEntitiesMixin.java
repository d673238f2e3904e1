/*
 * Turns each listed block entity into a per-player loot container, so loot is rolled into
 * inventories supplied by Lootr instead of into the block's shared stacks. The loot table and seed
 * are captured when set or loaded, saved to NBT, and later rolled into a given inventory by
 * unpackLootTable. The vanilla one-argument unpack and setItems are emptied, so the block's own
 * stacks are never filled with loot. A lazily created tile id and a set of opener UUIDs identify
 * the block and record who opened it, and both are saved except when writing to an item. Opening
 * and closing go through a counter that matches a player's menu to this block by that tile id, and
 * build makes the block's own menu and then rebinds it to the Lootr inventory.
 */
package bogdan.deceased_expansion.mixin.lootr.apocalypsenow;

import bogdan.deceased_expansion.DeceasedMain;
import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.apocalypsenow.block.entity.AcaciaPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.AcaciacrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BirchcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BlackpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.BrownpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CarboardboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherryPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CherrycrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CokevendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpseclothBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CorpsesackBlockEntity;
import net.mcreator.apocalypsenow.block.entity.CyanpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DarkcrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.DesertmilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.EmptymarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.GreenpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IceBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IroncrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronlockerBlockEntity;
import net.mcreator.apocalypsenow.block.entity.IronsafeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.JunglecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LargeshelvesfillBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LightbluepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LigthgraypetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.LimepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagazineBoxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MagentapetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MangrovecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketfridgeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MarketshelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MechanicsToolChestBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalBoxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicalStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MedicineboxesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShelvesBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalShevelstwoBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesfiveBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesoneBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetalshelvesthreeBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MetelshelvesfourBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitaryboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.MilitarystorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OakPlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.OrangepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PalletStorageBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PinkpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PorpsivendingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.PurplepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RainCollectorBlockEntity;
import net.mcreator.apocalypsenow.block.entity.RedpetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SedexboxBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucePlanksStashBlockEntity;
import net.mcreator.apocalypsenow.block.entity.SprucecrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.Trashcan1BlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcanBlockEntity;
import net.mcreator.apocalypsenow.block.entity.TrashcannBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WashingmachineBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WhitepetrolbarrelBlockEntity;
import net.mcreator.apocalypsenow.block.entity.WoodencrateBlockEntity;
import net.mcreator.apocalypsenow.block.entity.YellowpetrolbarrelBlockEntity;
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

/**
 * The same members are merged into every class listed here, so each target must extend
 * RandomizableContainerBlockEntity and declare the private stacks list that the shadow below binds
 * to.
 */
@Mixin({
        AcaciacrateBlockEntity.class,
        AcaciaPlanksStashBlockEntity.class,
        BirchcrateBlockEntity.class,
        BirchPlanksStashBlockEntity.class,
        BlackpetrolbarrelBlockEntity.class,
        BluepetrolbarrelBlockEntity.class,
        BrownpetrolbarrelBlockEntity.class,
        CarboardboxBlockEntity.class,
        CherrycrateBlockEntity.class,
        CherryPlanksStashBlockEntity.class,
        CokevendingmachineBlockEntity.class,
        CorpseclothBlockEntity.class,
        CorpsesackBlockEntity.class,
        CyanpetrolbarrelBlockEntity.class,
        DarkcrateBlockEntity.class,
        DarkPlanksStashBlockEntity.class,
        DesertmilitarystorageBlockEntity.class,
        EmptymarketshelvesBlockEntity.class,
        GraypetrolbarrelBlockEntity.class,
        GreenpetrolbarrelBlockEntity.class,
        IceBlockEntity.class,
        IroncrateBlockEntity.class,
        IronlockerBlockEntity.class,
        IronsafeBlockEntity.class,
        JunglecrateBlockEntity.class,
        JunglePlanksStashBlockEntity.class,
        LargeshelvesBlockEntity.class,
        LargeshelvesfillBlockEntity.class,
        LightbluepetrolbarrelBlockEntity.class,
        LigthgraypetrolbarrelBlockEntity.class,
        LimepetrolbarrelBlockEntity.class,
        MagazineBoxesBlockEntity.class,
        MagentapetrolbarrelBlockEntity.class,
        MangrovecrateBlockEntity.class,
        MangrovePlanksStashBlockEntity.class,
        MarketfridgeBlockEntity.class,
        MarketshelvesBlockEntity.class,
        MechanicsToolChestBlockEntity.class,
        MedicalBoxBlockEntity.class,
        MedicalStorageBlockEntity.class,
        MedicineboxesBlockEntity.class,
        MetalShelvesBlockEntity.class,
        MetalshelvesfiveBlockEntity.class,
        MetalshelvesoneBlockEntity.class,
        MetalshelvesthreeBlockEntity.class,
        MetalShevelstwoBlockEntity.class,
        MetelshelvesfourBlockEntity.class,
        MilitaryboxBlockEntity.class,
        MilitarystorageBlockEntity.class,
        OakPlanksStashBlockEntity.class,
        OrangepetrolbarrelBlockEntity.class,
        PalletStorageBlockEntity.class,
        PetrolbarrelBlockEntity.class,
        PinkpetrolbarrelBlockEntity.class,
        PorpsivendingmachineBlockEntity.class,
        PurplepetrolbarrelBlockEntity.class,
        RainCollectorBlockEntity.class,
        RedpetrolbarrelBlockEntity.class,
        SedexboxBlockEntity.class,
        SprucecrateBlockEntity.class,
        SprucePlanksStashBlockEntity.class,
        Trashcan1BlockEntity.class,
        TrashcanBlockEntity.class,
        TrashcannBlockEntity.class,
        WashingmachineBlockEntity.class,
        WhitepetrolbarrelBlockEntity.class,
        WoodencrateBlockEntity.class,
        YellowpetrolbarrelBlockEntity.class
})
public abstract class BlockEntitiesMixin extends RandomizableContainerBlockEntity implements ILootBlockEntity, MenuBuilder, IApocBlockEntityAccess {
    // Bound to each target's own item list. Loot never goes here; dead$getItems hands it out as it
    // is.
    @Shadow(remap = false)
    private NonNullList<ItemStack> stacks;

    // Only there so the abstract class compiles against the superclass constructor; the targets
    // keep their own constructors.
    protected BlockEntitiesMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    // Players who have opened this container. It is saved as LootrOpeners and replaced in full on
    // load, and getOpeners returns this same set, so changes made by callers persist.
    @Unique
    public Set<UUID> openers = new HashSet<>();
    // Stays null until setLootTable or load supplies a table. While it is null, dead$notifyBreak
    // is false, unpackLootTable does nothing, and save writes no LootTable.
    @Unique
    private ResourceLocation dead$lootrLootTable;
    // -1L means no seed: save then omits LootTableSeed, and load lets the later tag sources fill
    // the seed only while it is still -1L.
    @Unique
    protected long dead$lootrSeed = -1L;
    // Set only for the length of the m_187476_ call, so that save leaves out tileId and openers.
    @Unique
    private boolean savingToItem;
    // Null until getTileId or load fills it.
    @Unique
    private UUID tileId;


    // The three callbacks are empty, so counting opens and closes triggers nothing here. Only the
    // check of whether a player's menu belongs to this block does any work.
    @Unique
    private final ContainerOpenersCounter dead$openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
        }

        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
        }

        protected void m_142148_(Level level, BlockPos pos, BlockState state, int count, int openCount) {
        }

        // Finds the container behind the player's open menu: a ChestMenu's container, or one from
        // IApocMenuAccess, which wins when both apply. Only a SpecialChestInventory counts. It
        // matches by tile id, or, when the inventory has no tile id, by resolving its block entity
        // in this level and comparing identity.
        protected boolean m_142718_(Player player) {
            AbstractContainerMenu menu = player.f_36096_;
            Container inventory = null;
            if (menu instanceof ChestMenu chestMenu)
                inventory = chestMenu.m_39261_();
            if (menu instanceof IApocMenuAccess access) inventory = access.dead$getContainer();
            if (inventory != null && inventory instanceof SpecialChestInventory data) {
                if (data.getTileId() == null) {
                    return data.getBlockEntity(m_58904_()) == BlockEntitiesMixin.this;
                }
                return data.getTileId().equals(getTileId());
            }
            return false;
        }
    };

    @Override
    public boolean dead$notifyBreak() {
        // True exactly when a loot table is recorded, so break handling can treat the block as a
        // loot container.
        return dead$lootrLootTable != null;
    }


    public UUID getTileId() {
        // Created on first request, so every instance has an id even when none was loaded. Save
        // then persists it, so the block keeps the same id.
        if (this.tileId == null) this.tileId = UUID.randomUUID();
        return this.tileId;
    }


    @Override
    public void m_187476_(ItemStack itemstack) {
        // Raising the flag around the super call means the item's tag carries no tileId or
        // LootrOpeners. It is cleared afterwards so normal saves write them again.
        this.savingToItem = true;
        super.m_187476_(itemstack);
        this.savingToItem = false;
    }

    // Empty so the shared stacks are never filled. Loot is rolled only into the inventory passed
    // to the four-argument overload below.
    public void m_59640_(@Nullable Player player) {
    }


    // Rolls this block's table, or overrideTable when it is non-null, into the given inventory. It
    // needs a level, a recorded table and a server; otherwise it returns without filling anything.
    // The level is cast to ServerLevel.
    public void unpackLootTable(Player player, Container inventory, ResourceLocation overrideTable, long seed) {
        if (this.f_58857_ != null && this.dead$lootrLootTable != null) {
            if (this.f_58857_.m_7654_() != null) {
                LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(overrideTable != null ? overrideTable : this.dead$lootrLootTable);
                // An unresolved table comes back as the empty table. After logging, and after
                // messaging the player when the config asks for it, the fill still runs and adds
                // nothing.
                if (loottable == LootTable.f_79105_) {
                    DeceasedMain.LOGGER.error("Unable to fill loot chest in {} at {} as the loot table '{}' couldn't be resolved! Please search the loot table in `latest.log` to see if there are errors in loading.", this.f_58857_.m_46472_().m_135782_(), this.f_58858_, overrideTable != null ? overrideTable : this.dead$lootrLootTable);
                    if (ConfigManager.REPORT_UNRESOLVED_TABLES.get()) {
                        player.m_5661_(ChestUtil.getInvalidTable(overrideTable != null ? overrideTable : this.dead$lootrLootTable), false);
                    }
                }

                // The advancement trigger fires only for server players, with the same table
                // choice as the fill.
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10563_.m_54597_((ServerPlayer) player, overrideTable != null ? overrideTable : dead$lootrLootTable);
                }

                // The origin is the centre of the block. Luck and the this-entity parameter are
                // added only when there is a player, so a null player gets origin-only parameters.
                LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.f_58857_).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
                if (player != null) {
                    builder.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
                }

                // Long.MIN_VALUE asks for the stored seed. For example, with a stored seed of 42,
                // passing MIN_VALUE calls getLootSeed(42), while passing 7 calls getLootSeed(7)
                // and ignores the stored value.
                loottable.m_287188_(inventory, builder.m_287235_(LootContextParamSets.f_81411_), LootrAPI.getLootSeed(seed == Long.MIN_VALUE ? dead$lootrSeed : seed));
            }
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        // Super writes first, so the LootTable and LootTableSeed keys set here overwrite any the
        // superclass wrote under those names.
        super.m_183515_(compound);
        if (this.dead$lootrLootTable != null) {
            compound.m_128359_("LootTable", this.dead$lootrLootTable.toString());
            if (this.dead$lootrSeed != -1L) {
                compound.m_128356_("LootTableSeed", this.dead$lootrSeed);
            }
        }

        // Tile id and openers are skipped when Lootr says to discard, or while saving to an item.
        // Each opener becomes one UUID tag in the list.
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
        // NBT type 8 is a string and type 4 is a long, so keys of other types are ignored.
        if (compound.m_128425_("specialLootChest_table", 8)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("specialLootChest_table"));
        }
        // This seed is read regardless of which table source wins. The later sources supply a seed
        // only while the field still holds the unset -1.
        if (compound.m_128425_("specialLootChest_seed", 4)) {
            this.dead$lootrSeed = compound.m_128454_("specialLootChest_seed");
        }

        if (this.dead$lootrLootTable == null && compound.m_128425_("LootTable", 8)) {
            this.dead$lootrLootTable = ResourceLocation.parse(compound.m_128461_("LootTable"));
            // A seed from LootTableSeed is taken only while the seed field is still the unset -1L,
            // so a seed already read from specialLootChest_seed is kept.
            if (this.dead$lootrSeed == -1L && compound.m_128425_("LootTableSeed", 4)) {
                this.dead$lootrSeed = compound.m_128454_("LootTableSeed");
            }
        }

        // Unlike the earlier branches, this one checks only that the compound exists; a missing
        // LootTable inside it is read as an empty string and parsed anyway.
        if (this.dead$lootrLootTable == null && compound.m_128441_("deceased_lootr")) {
            CompoundTag deadTag = compound.m_128469_("deceased_lootr");
            this.dead$lootrLootTable = ResourceLocation.parse(deadTag.m_128461_("LootTable"));
            if (this.dead$lootrSeed == -1L && deadTag.m_128441_("LootTableSeed")) {
                this.dead$lootrSeed = deadTag.m_128454_("LootTableSeed");
            }
        }

        // A saved id takes precedence; otherwise one is generated now, so the block has a stable
        // id from load onward.
        if (compound.m_128403_("tileId")) this.tileId = compound.m_128342_("tileId");
        if (this.tileId == null) {
            getTileId();
        }

        // The openers are replaced only when the key exists, so a tag without it keeps the current
        // set. Type 11 is the int-array form that save writes for each UUID.
        if (compound.m_128441_("LootrOpeners")) {
            ListTag openers = compound.m_128437_("LootrOpeners", 11);
            this.openers.clear();

            for (Tag item : openers) {
                this.openers.add(NbtUtils.m_129233_(item));
            }
        }

        // Super loads last, after this block's fields are already set.
        this.requestModelDataUpdate();
        super.m_142466_(compound);
    }

    public void m_5856_(Player pPlayer) {
        // Removed blocks and spectators are not counted. The counter's menu check above decides
        // whether the player is really viewing this block.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public void m_5785_(Player pPlayer) {
        // Mirrors the open path with the same guards, so each counted open has a matching
        // decrement.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.dead$openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public ResourceLocation getTable() {
        return this.dead$lootrLootTable;
    }

    public BlockPos getPosition() {
        return this.m_58899_();
    }

    public long getSeed() {
        return this.dead$lootrSeed;
    }

    public Set<UUID> getOpeners() {
        return this.openers;
    }

    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket pkt) {
        // A client update reuses the full load path, so table, seed, tile id and openers follow
        // the server's tag. Nothing happens when the packet carries no tag.
        if (pkt.m_131708_() != null) {
            this.m_142466_(pkt.m_131708_());
        }

    }

    @Override
    public void m_59626_(ResourceLocation lootTable, long seed) {
        // Recorded here before super runs, so unpackLootTable and save use this table and seed,
        // while the superclass keeps its own copy.
        this.dead$lootrLootTable = lootTable;
        this.dead$lootrSeed = seed;
        super.m_59626_(lootTable, seed);
    }

    // Items are not replaced from outside; Lootr keeps per-player inventories
    protected void m_6520_(NonNullList<ItemStack> pItems) {
    }


    // No capability is offered for any side, so capability-based access to the stacks gets an
    // empty result.
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    public void updatePacketViaState() {
        // Runs only on the server. Sending an update with the same old and new state and flag 8
        // pushes a block update to clients without changing the block.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.f_58857_.m_8055_(this.m_58899_());
            this.f_58857_.m_7260_(this.m_58899_(), state, state, 8);
        }
    }

    @Override
    public NonNullList<ItemStack> dead$getItems() {
        // Returns the shadowed list itself, so changes made by the caller affect the block's
        // stacks.
        return stacks;
    }

    public AbstractContainerMenu build(int id, Inventory playerInventory, Container lootrInventory, int rows) {
        // Starts from the block's own menu for the player's owner, then redoMenu rebinds it to the
        // Lootr inventory. requireNonNull throws if the target returns no menu, and the cast
        // expects every such menu to implement IApocMenuAccess.
        AbstractContainerMenu menu = Objects.requireNonNull(m_7208_(id, playerInventory, playerInventory.f_35978_));
        ((IApocMenuAccess) menu).redoMenu(lootrInventory, playerInventory);
        return menu;
    }
}
