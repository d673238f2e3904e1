/*
 * Lets each imported apocalypsenow storage menu drop its slots and rebuild them around a given
 * Container, and answers Lootr's inventory queries from the menu's bound block entity. The outer
 * mixin is applied to every listed menu class at once. It shadows the target's boundBlockEntity
 * and customSlots, reads position, items and block entity from boundBlockEntity, keeps one extra
 * Container reference, and empties the slot collections in dead$clearSlots. Each nested mixin
 * targets one menu class and supplies dead$reInitSlots and dead$reInitPlayerInventory, which
 * recreate that menu's own slot grid at fixed screen coordinates. customSlots is the state both
 * halves share: dead$clearSlots empties it and dead$reInitSlots fills it again, keyed by container
 * index.
 */
package bogdan.deceased_expansion.mixin.lootr.apocalypsenow;

import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.mixin.lootr.minecraft.AbstractContainerMenuMixin;

import java.util.Map;

import net.mcreator.apocalypsenow.world.inventory.AlicepackGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.CardboardGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.CorpseclothguiMenu;
import net.mcreator.apocalypsenow.world.inventory.CorpsesackGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.CrateGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.HiddenstashplanksGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.IceGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.IronlockerboxguiMenu;
import net.mcreator.apocalypsenow.world.inventory.IronsafeboxGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.LargeshelvesGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MagazineboxesGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MarketfridgeGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MarketshelvesGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MechanicstoolchestguiMenu;
import net.mcreator.apocalypsenow.world.inventory.MedicalcrateGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MedicalcrateboxGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MedicineboxesGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MilitarycrateGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.MilitarystorageGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.PalletstorageguiMenu;
import net.mcreator.apocalypsenow.world.inventory.SedexGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.SuplyshelvesGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.SuplyshelvesboxGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.TrashGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.TrashcanguiMenu;
import net.mcreator.apocalypsenow.world.inventory.VendingMachineGUIMenu;
import net.mcreator.apocalypsenow.world.inventory.WashingmachineGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;

import noobanidus.mods.lootr.api.inventory.ILootrInventory;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * One mixin for all 27 listed menu classes. Because it extends AbstractContainerMenu, the body can
 * use inherited members such as f_38839_ directly, and the interfaces it names are added to every
 * target. The class is abstract, so it only defines the shared methods; the dead$reInit methods
 * come from the nested mixin written for each target below.
 */
@Mixin({
        // Every entry here has a nested mixin of the same name further down that holds its slot
        // layout. A menu added here without such a nested class would lack the dead$reInit
        // methods.
        AlicepackGUIMenu.class,
        CardboardGUIMenu.class,
        CorpseclothguiMenu.class,
        CorpsesackGUIMenu.class,
        CrateGUIMenu.class,
        HiddenstashplanksGUIMenu.class,
        IceGUIMenu.class,
        IronlockerboxguiMenu.class,
        IronsafeboxGUIMenu.class,
        LargeshelvesGUIMenu.class,
        MagazineboxesGUIMenu.class,
        MarketfridgeGUIMenu.class,
        MarketshelvesGUIMenu.class,
        MechanicstoolchestguiMenu.class,
        MedicalcrateboxGUIMenu.class,
        MedicalcrateGUIMenu.class,
        MedicineboxesGUIMenu.class,
        MilitarycrateGUIMenu.class,
        MilitarystorageGUIMenu.class,
        PalletstorageguiMenu.class,
        SedexGUIMenu.class,
        SuplyshelvesboxGUIMenu.class,
        SuplyshelvesGUIMenu.class,
        TrashcanguiMenu.class,
        TrashGUIMenu.class,
        VendingMachineGUIMenu.class,
        WashingmachineGUIMenu.class
})
public abstract class ContainerMenusMixin extends AbstractContainerMenu implements ILootrInventory, IApocMenuAccess {
    // Shadow of each target's own boundBlockEntity, matched by this literal name because remap is
    // off. getBlockEntity, getPos and getInventoryContents all read it. Only getBlockEntity copes
    // with a null value, by casting it to null; the other two dereference it and would throw
    // NullPointerException.
    @Shadow(remap = false) private BlockEntity boundBlockEntity;
    // Holds the Container passed to dead$setContainer; @Unique keeps it from clashing with any
    // same-named field in a target. It is null until that setter runs. Nothing else in this class
    // reads it, and dead$reInitSlots takes its container as an argument instead.
    @Unique private Container dead$container;
    // Shadow of the target's slot map, keyed by container index. @Final only fixes the reference,
    // so dead$clearSlots can still empty the map and each nested dead$reInitSlots can refill it
    // with put.
    @Shadow(remap = false) @Final private Map<Integer, Slot> customSlots;

    // Only forwards the menu type, which the annotation allows to be null, and the container id to
    // AbstractContainerMenu's constructor.
    protected ContainerMenusMixin(@Nullable MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    // Returns the bound block entity only when level.m_5776_() is false and null otherwise, so the
    // same menu gives a value for one kind of level and nothing for the other. The cast assumes
    // the bound entity is a BaseContainerBlockEntity; any other type throws ClassCastException,
    // while a null field just yields null.
    @Override
    public BaseContainerBlockEntity getBlockEntity(Level level) {
        return !level.m_5776_() ? (BaseContainerBlockEntity) boundBlockEntity : null;
    }

    // Reads the position from boundBlockEntity.m_58899_() with no fallback, so calling this while
    // the menu has no bound entity throws NullPointerException.
    @Override
    public BlockPos getPos() {
        return boundBlockEntity.m_58899_();
    }

    // Returns whatever list the bound entity's dead$getItems gives, with no copy made here. The
    // bound entity's class must carry IApocBlockEntityAccess, or the cast throws
    // ClassCastException; a null bound entity ends in NullPointerException.
    @Override
    public NonNullList<ItemStack> getInventoryContents() {
        return ((IApocBlockEntityAccess) boundBlockEntity).dead$getItems();
    }

    // Stores the reference as given and replaces any earlier one; passing null clears it.
    @Override
    public void dead$setContainer(Container container) {
        this.dead$container = container;
    }

    // Returns the last value given to dead$setContainer on this menu, or null if that was never
    // called.
    @Override
    public Container dead$getContainer() {
        return this.dead$container;
    }

    // Empties four slot collections together: f_38839_, the last and remote lists reached through
    // AbstractContainerMenuMixin, and customSlots. No slot is added back here. The menu holds
    // nothing in these collections until the nested dead$reInitSlots and
    // dead$reInitPlayerInventory run again for the matching target.
    @Override
    public void dead$clearSlots() {
        // f_38839_ is inherited from AbstractContainerMenu. The next two lines reach two more
        // lists by casting this to AbstractContainerMenuMixin; that cast throws ClassCastException
        // unless this object is of that type at runtime.
        this.f_38839_.clear();
        ((AbstractContainerMenuMixin) this).dead$getLastSlots().clear();
        ((AbstractContainerMenuMixin) this).dead$getRemoteSlots().clear();
        // customSlots is emptied last. The nested dead$reInitSlots for the target then puts every
        // key back, for example keys 0 to 26 for CardboardGUIMenu.
        this.customSlots.clear();
    }

    // Layout half for AlicepackGUIMenu only; remap = false makes the shadow below match its
    // literal name. It is the largest layout here: 83 container slots, with the player inventory
    // pushed down to y 156 and in to x 35, unlike the x 8 / y 84 placement of CardboardGUIMenu.
    @Mixin(value = AlicepackGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class AlicepackGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Binds to the same customSlots field as the outer mixin's shadow, since both target
        // AlicepackGUIMenu, so the entries put here are exactly the ones dead$clearSlots removes.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        // Forwarding constructor that lets this abstract helper extend AbstractContainerMenu and
        // call m_38897_; every nested mixin below repeats it unchanged.
        protected AlicepackGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Rebuilds the player's 36 slots: three storage rows first, then the hotbar, 18 pixels
        // apart from x 35. It makes a new Slot on every call and hands each to m_38897_ without
        // keeping it, so customSlots only ever holds container slots.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            // Inventory index sj + (si + 1) * 9 skips 0 to 8, which the hotbar loop uses. si = 0,
            // sj = 0 gives index 9 at (35, 156); si = 2, sj = 8 gives index 35 at (35 + 144, 156 +
            // 36) = (179, 192).
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 35 + sj * 18, 156 + si * 18));
            // Hotbar indices 0 to 8 sit at y 214, 4 pixels below where a fourth storage row would
            // begin (156 + 3 * 18 = 210). Index 8 lands at x 35 + 8 * 18 = 179.
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 35 + si * 18, 214));
        }

        // Recreates container indices 0 to 82 and stores each Slot under its own index, so a
        // lookup by container index finds the new Slot. The main grid fills bottom-up in groups of
        // nine. The columns beside it and two short stacks flanking the player inventory are added
        // after it, each in order of rising index.
        @Override
        public void dead$reInitSlots(Container container) {
            // Indices 0 to 8 are the lowest row of the main nine-wide grid, x 34 to 178 in steps
            // of 18, at y 132.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 34, 132)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 52, 132)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 70, 132)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 88, 132)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 106, 132)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 124, 132)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 142, 132)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 160, 132)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 178, 132)));
            // Each further group of nine sits 18 pixels higher, so grid index i has y = 132 - (i /
            // 9) * 18. For example, index 40 gives 132 - 4 * 18 = 60.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 34, 114)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 52, 114)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 70, 114)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 88, 114)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 106, 114)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 124, 114)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 142, 114)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 160, 114)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 178, 114)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 34, 96)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 52, 96)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 70, 96)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 88, 96)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 106, 96)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 124, 96)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 142, 96)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 160, 96)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 178, 96)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 34, 78)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 52, 78)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 70, 78)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 88, 78)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 106, 78)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 124, 78)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 142, 78)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 160, 78)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 178, 78)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 34, 60)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 52, 60)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 70, 60)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 88, 60)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 106, 60)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 124, 60)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 142, 60)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 160, 60)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 178, 60)));
            this.customSlots.put(45, this.m_38897_(new Slot(container, 45, 34, 42)));
            this.customSlots.put(46, this.m_38897_(new Slot(container, 46, 52, 42)));
            this.customSlots.put(47, this.m_38897_(new Slot(container, 47, 70, 42)));
            this.customSlots.put(48, this.m_38897_(new Slot(container, 48, 88, 42)));
            this.customSlots.put(49, this.m_38897_(new Slot(container, 49, 106, 42)));
            this.customSlots.put(50, this.m_38897_(new Slot(container, 50, 124, 42)));
            this.customSlots.put(51, this.m_38897_(new Slot(container, 51, 142, 42)));
            this.customSlots.put(52, this.m_38897_(new Slot(container, 52, 160, 42)));
            this.customSlots.put(53, this.m_38897_(new Slot(container, 53, 178, 42)));
            // Indices 54 to 62 are the seventh and top row of the grid, at y 132 - 6 * 18 = 24.
            this.customSlots.put(54, this.m_38897_(new Slot(container, 54, 34, 24)));
            this.customSlots.put(55, this.m_38897_(new Slot(container, 55, 52, 24)));
            this.customSlots.put(56, this.m_38897_(new Slot(container, 56, 70, 24)));
            this.customSlots.put(57, this.m_38897_(new Slot(container, 57, 88, 24)));
            this.customSlots.put(58, this.m_38897_(new Slot(container, 58, 106, 24)));
            this.customSlots.put(59, this.m_38897_(new Slot(container, 59, 124, 24)));
            this.customSlots.put(60, this.m_38897_(new Slot(container, 60, 142, 24)));
            this.customSlots.put(61, this.m_38897_(new Slot(container, 61, 160, 24)));
            this.customSlots.put(62, this.m_38897_(new Slot(container, 62, 178, 24)));
            // Indices 63 to 69 form a column left of the grid at x 16, again running upward from y
            // 132 to y 24, one slot per grid row.
            this.customSlots.put(63, this.m_38897_(new Slot(container, 63, 16, 132)));
            this.customSlots.put(64, this.m_38897_(new Slot(container, 64, 16, 114)));
            this.customSlots.put(65, this.m_38897_(new Slot(container, 65, 16, 96)));
            this.customSlots.put(66, this.m_38897_(new Slot(container, 66, 16, 78)));
            this.customSlots.put(67, this.m_38897_(new Slot(container, 67, 16, 60)));
            this.customSlots.put(68, this.m_38897_(new Slot(container, 68, 16, 42)));
            this.customSlots.put(69, this.m_38897_(new Slot(container, 69, 16, 24)));
            // Indices 70 to 76 form the matching column on the right at x 196, 18 pixels past the
            // grid's last column at 178, also running from y 132 up to y 24.
            this.customSlots.put(70, this.m_38897_(new Slot(container, 70, 196, 132)));
            this.customSlots.put(71, this.m_38897_(new Slot(container, 71, 196, 114)));
            this.customSlots.put(72, this.m_38897_(new Slot(container, 72, 196, 96)));
            this.customSlots.put(73, this.m_38897_(new Slot(container, 73, 196, 78)));
            this.customSlots.put(74, this.m_38897_(new Slot(container, 74, 196, 60)));
            this.customSlots.put(75, this.m_38897_(new Slot(container, 75, 196, 42)));
            this.customSlots.put(76, this.m_38897_(new Slot(container, 76, 196, 24)));
            // Indices 77 to 79 stack at x 205, y 168, 186 and 204. That puts them right of the
            // player inventory, whose last column starts at x 179, and level with its storage
            // rows.
            this.customSlots.put(77, this.m_38897_(new Slot(container, 77, 205, 168)));
            this.customSlots.put(78, this.m_38897_(new Slot(container, 78, 205, 186)));
            this.customSlots.put(79, this.m_38897_(new Slot(container, 79, 205, 204)));
            // Indices 80 to 82 are the mirror stack at x 7 on the left of the player inventory,
            // with the same y values 168, 186 and 204.
            this.customSlots.put(80, this.m_38897_(new Slot(container, 80, 7, 168)));
            this.customSlots.put(81, this.m_38897_(new Slot(container, 81, 7, 186)));
            this.customSlots.put(82, this.m_38897_(new Slot(container, 82, 7, 204)));
        }
    }

    // Layout for CardboardGUIMenu: 27 container slots in three rows of nine, placed above a player
    // inventory at x 8, y 84, with the hotbar at y 142.
    @Mixin(value = CardboardGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class CardboardGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Same field that the outer mixin shadows for CardboardGUIMenu; the key range here is 0 to
        // 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected CardboardGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Same 36-slot rebuild as for AlicepackGUIMenu, based at (8, 84). Index 35 (si = 2, sj =
        // 8) lands at (8 + 144, 84 + 36) = (152, 120).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            // Hotbar at y 142 = 84 + 3 * 18 + 4, the same 4-pixel gap under the storage rows.
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Fills keys 0 to 26 in index order. Index i sits at x = 8 + (i % 9) * 18, y = 17 + (i /
        // 9) * 18; for example, index 22 gives (8 + 4 * 18, 17 + 2 * 18) = (80, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for CorpseclothguiMenu. Its slot positions match CardboardGUIMenu's: a nine by three
    // container grid from (8, 17) and the player inventory at y 84 with the hotbar at y 142.
    @Mixin(value = CorpseclothguiMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class CorpseclothguiMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on CorpseclothguiMenu; after a rebuild it holds
        // keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected CorpseclothguiMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Storage slots 9 to 35 come first, starting with index 9 at (8, 84), then hotbar slots 0
        // to 8 along y 142.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Keys 0 to 26. The last, index 26, is row 2, column 8: (8 + 8 * 18, 17 + 2 * 18) = (152,
        // 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for CorpsesackGUIMenu: 21 container slots in three rows of seven. The grid starts one
    // column in at x 26 and at y 16, one pixel higher than the nine-wide grids.
    @Mixin(value = CorpsesackGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class CorpsesackGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 20 here.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected CorpsesackGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Player slots go to x 8 + column * 18 and y 84 + row * 18, with the hotbar at y 142, the
        // same placement as CardboardGUIMenu.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index i maps to x = 26 + (i % 7) * 18, y = 16 + (i / 7) * 18. Index 13 ends the middle
        // row at (26 + 6 * 18, 16 + 18) = (134, 34).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 26, 16)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 44, 16)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 62, 16)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 80, 16)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 98, 16)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 116, 16)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 134, 16)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 26, 34)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 44, 34)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 62, 34)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 80, 34)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 98, 34)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 116, 34)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 134, 34)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 26, 52)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 44, 52)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 62, 52)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 80, 52)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 98, 52)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 116, 52)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 134, 52)));
        }
    }

    // Layout for CrateGUIMenu, using the same 27-slot nine by three grid at x 8, y 17 as
    // CardboardGUIMenu.
    @Mixin(value = CrateGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class CrateGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on CrateGUIMenu; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected CrateGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Storage rows are passed to m_38897_ before the hotbar, so the hotbar's nine slots come
        // last in call order.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 9 opens the second row at (8, 35), one 18-pixel step below index 0 at (8, 17);
        // index 18 opens the third at (8, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for HiddenstashplanksGUIMenu: 27 container slots, nine by three from (8, 17), above
    // the player inventory at y 84.
    @Mixin(value = HiddenstashplanksGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class HiddenstashplanksGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected HiddenstashplanksGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Hotbar slot si goes to x 8 + si * 18, so slot 4, the middle one, sits at (80, 142).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 4 is the middle of the top row at (8 + 4 * 18, 17) = (80, 17), in the same column
        // as hotbar slot 4.
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for IceGUIMenu, placing 27 container slots nine by three from (8, 17) with the player
    // inventory at y 84.
    @Mixin(value = IceGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class IceGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on IceGUIMenu; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected IceGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The storage row at si = 1 sits at y 84 + 18 = 102 and holds inventory indices 18 to 26.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 17 ends the middle row at (152, 35) and index 18 wraps to the next row at (8, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for IronlockerboxguiMenu: 35 container slots in five rows of seven. The player
    // inventory is moved down to y 119, with the hotbar at y 177.
    @Mixin(value = IronlockerboxguiMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class IronlockerboxguiMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 34.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected IronlockerboxguiMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // From base y 119, storage row si sits at 119 + si * 18. The third row is at 155, and the
        // hotbar at 177 = 155 + 18 + 4.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 119 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 177));
        }

        // Index i maps to x = 26 + (i % 7) * 18, y = 17 + (i / 7) * 18. Index 34, the last, is row
        // 4, column 6, at (134, 89), 30 pixels above the first player row at 119.
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 26, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 44, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 62, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 80, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 98, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 116, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 134, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 26, 35)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 44, 35)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 62, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 80, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 98, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 116, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 134, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 26, 53)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 44, 53)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 62, 53)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 80, 53)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 98, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 116, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 134, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 26, 71)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 44, 71)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 62, 71)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 80, 71)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 98, 71)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 116, 71)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 134, 71)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 26, 89)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 44, 89)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 62, 89)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 80, 89)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 98, 89)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 116, 89)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 134, 89)));
        }
    }

    // Layout for IronsafeboxGUIMenu, placed like CorpsesackGUIMenu: 21 slots in three rows of
    // seven from (26, 16).
    @Mixin(value = IronsafeboxGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class IronsafeboxGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on IronsafeboxGUIMenu; a rebuild leaves keys 0 to
        // 20.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected IronsafeboxGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The player inventory keeps the x 8 / y 84 base, so hotbar slot 0 lands at (8, 142).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 7 opens the middle row at (26, 34), and index 20 closes the last row at (26 + 6 *
        // 18, 52) = (134, 52).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 26, 16)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 44, 16)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 62, 16)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 80, 16)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 98, 16)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 116, 16)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 134, 16)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 26, 34)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 44, 34)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 62, 34)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 80, 34)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 98, 34)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 116, 34)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 134, 34)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 26, 52)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 44, 52)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 62, 52)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 80, 52)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 98, 52)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 116, 52)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 134, 52)));
        }
    }

    // Layout for LargeshelvesGUIMenu: 55 container slots in five rows of eleven, x 5 to 185. The
    // player inventory is indented to x 23 at y 130, with the hotbar at y 188.
    @Mixin(value = LargeshelvesGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class LargeshelvesGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; once all puts below have run it holds keys 0 to
        // 54, whatever order they came in.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected LargeshelvesGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Player rows start at x 23, one grid column right of the container's x 5, so player
        // column sj sits under container column sj + 1. The hotbar is at 188 = 130 + 3 * 18 + 4.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 23 + sj * 18, 130 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 23 + si * 18, 188));
        }

        // Index i maps to row i / 11 and column i % 11, at x = 5 + column * 18, y = 23 + row * 18;
        // index 37 gives row 3, column 4, so (77, 77). The calls are not in index order: 54 comes
        // first, 0 follows 44, and 45 follows 52. The keyed map ends up the same either way, but
        // m_38897_ receives the slots in this written order.
        @Override
        public void dead$reInitSlots(Container container) {
            // Index 54 is the last column of the last row: (5 + 10 * 18, 23 + 4 * 18) = (185, 95).
            this.customSlots.put(54, this.m_38897_(new Slot(container, 54, 185, 95)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 23, 23)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 41, 23)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 59, 23)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 77, 23)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 95, 23)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 113, 23)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 131, 23)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 149, 23)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 167, 23)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 185, 23)));
            // Index 11 wraps back to x 5 because each row holds eleven slots; it starts row 1 at y
            // 41.
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 5, 41)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 23, 41)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 41, 41)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 59, 41)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 77, 41)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 95, 41)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 113, 41)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 131, 41)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 149, 41)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 167, 41)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 185, 41)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 5, 59)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 23, 59)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 41, 59)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 59, 59)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 77, 59)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 95, 59)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 113, 59)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 131, 59)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 149, 59)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 167, 59)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 185, 59)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 5, 77)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 23, 77)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 41, 77)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 59, 77)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 77, 77)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 95, 77)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 113, 77)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 131, 77)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 149, 77)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 167, 77)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 185, 77)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 5, 95)));
            // Index 0 is added here, after 44, even though its position (5, 23) is the top-left
            // corner of the grid.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 5, 23)));
            this.customSlots.put(46, this.m_38897_(new Slot(container, 46, 41, 95)));
            this.customSlots.put(47, this.m_38897_(new Slot(container, 47, 59, 95)));
            this.customSlots.put(48, this.m_38897_(new Slot(container, 48, 77, 95)));
            this.customSlots.put(49, this.m_38897_(new Slot(container, 49, 95, 95)));
            this.customSlots.put(50, this.m_38897_(new Slot(container, 50, 113, 95)));
            this.customSlots.put(51, this.m_38897_(new Slot(container, 51, 131, 95)));
            this.customSlots.put(52, this.m_38897_(new Slot(container, 52, 149, 95)));
            // Index 45 at (23, 95), the second column of the bottom row, is added after 52 instead
            // of after 44.
            this.customSlots.put(45, this.m_38897_(new Slot(container, 45, 23, 95)));
            this.customSlots.put(53, this.m_38897_(new Slot(container, 53, 167, 95)));
        }
    }

    // Layout for MagazineboxesGUIMenu: 45 container slots in five rows of nine from (7, 22). The
    // player inventory is at x 7, y 129, with the hotbar at y 187.
    @Mixin(value = MagazineboxesGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MagazineboxesGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MagazineboxesGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // From base (7, 129), storage index 35 sits at (7 + 144, 129 + 36) = (151, 165). The
        // hotbar is 4 pixels below the next row position, at 183 + 4 = 187.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index i maps to (7 + (i % 9) * 18, 22 + (i / 9) * 18). Index 44 lands at (151, 94), 35
        // pixels above the first player row at 129.
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61, 22)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79, 22)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97, 22)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115, 22)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133, 22)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151, 22)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7, 40)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 40)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 40)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 40)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 40)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 40)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 40)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 40)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151, 40)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7, 58)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25, 58)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43, 58)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61, 58)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79, 58)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97, 58)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115, 58)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133, 58)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151, 58)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 7, 76)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 25, 76)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 43, 76)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 61, 76)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 79, 76)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 97, 76)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 115, 76)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 133, 76)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 151, 76)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 7, 94)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 25, 94)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 43, 94)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 61, 94)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 79, 94)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 97, 94)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 115, 94)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 133, 94)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 151, 94)));
        }
    }

    // Layout for MarketfridgeGUIMenu: 27 container slots nine by three from (8, 17), with the
    // player inventory at y 84 and the hotbar at y 142.
    @Mixin(value = MarketfridgeGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MarketfridgeGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on MarketfridgeGUIMenu; a rebuild leaves keys 0 to
        // 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MarketfridgeGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Slot (si, sj) in the storage loop uses inventory index sj + (si + 1) * 9; si = 1, sj = 3
        // gives index 21 at (62, 102).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Row r of the grid holds indices 9r to 9r + 8; index 13 falls in row 1, column 4, so (80,
        // 35).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for MarketshelvesGUIMenu, with the same 27-slot nine by three grid from (8, 17) over
    // a y 84 player inventory.
    @Mixin(value = MarketshelvesGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MarketshelvesGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on MarketshelvesGUIMenu; a rebuild leaves keys 0 to
        // 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MarketshelvesGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Rebuilds 27 storage slots then 9 hotbar slots; the last storage slot sits at y 84 + 36 =
        // 120.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 24 is row 2, column 6: (8 + 6 * 18, 17 + 36) = (116, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for MechanicstoolchestguiMenu, placed exactly like MagazineboxesGUIMenu: 45 slots in
    // five rows of nine from (7, 22), with the player inventory at y 129.
    @Mixin(value = MechanicstoolchestguiMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MechanicstoolchestguiMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MechanicstoolchestguiMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The base x of 7 puts hotbar slot 8 at 7 + 8 * 18 = 151 on y 187.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index 31 is row 3, column 4: (7 + 72, 22 + 54) = (79, 76).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61, 22)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79, 22)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97, 22)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115, 22)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133, 22)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151, 22)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7, 40)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 40)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 40)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 40)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 40)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 40)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 40)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 40)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151, 40)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7, 58)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25, 58)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43, 58)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61, 58)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79, 58)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97, 58)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115, 58)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133, 58)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151, 58)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 7, 76)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 25, 76)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 43, 76)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 61, 76)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 79, 76)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 97, 76)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 115, 76)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 133, 76)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 151, 76)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 7, 94)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 25, 94)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 43, 94)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 61, 94)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 79, 94)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 97, 94)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 115, 94)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 133, 94)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 151, 94)));
        }
    }

    // Layout for MedicalcrateboxGUIMenu: 27 slots nine by three from (8, 17), with the player
    // inventory at y 84.
    @Mixin(value = MedicalcrateboxGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MedicalcrateboxGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on MedicalcrateboxGUIMenu; a rebuild leaves keys 0
        // to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MedicalcrateboxGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The player rows start at y 84, 31 pixels below the last container row at 53.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 20 is row 2, column 2: (8 + 36, 17 + 36) = (44, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for MedicalcrateGUIMenu: only 9 container slots, in a three by three block at x 62 to
    // 98 and y 22 to 58, above a y 84 player inventory.
    @Mixin(value = MedicalcrateGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MedicalcrateGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 8.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MedicalcrateGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Here the player inventory sits at y 84, 8 pixels below the block's last row at 58 plus
        // its own 18-pixel height.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index i maps to (62 + (i % 3) * 18, 22 + (i / 3) * 18). Index 5 gives (98, 40), and
        // index 4 is the block's centre at (80, 40).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 62, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 80, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 98, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 40)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 40)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 40)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 62, 58)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 80, 58)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 98, 58)));
        }
    }

    // Layout for MedicineboxesGUIMenu: 45 slots in five rows of nine from (7, 22), with the player
    // inventory at x 7, y 129.
    @Mixin(value = MedicineboxesGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MedicineboxesGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on MedicineboxesGUIMenu; a rebuild leaves keys 0 to
        // 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MedicineboxesGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Storage rows sit at y 129, 147 and 165, and the hotbar at 187.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index 27 opens row 3 at (7, 22 + 3 * 18) = (7, 76).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61, 22)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79, 22)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97, 22)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115, 22)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133, 22)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151, 22)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7, 40)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 40)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 40)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 40)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 40)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 40)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 40)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 40)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151, 40)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7, 58)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25, 58)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43, 58)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61, 58)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79, 58)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97, 58)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115, 58)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133, 58)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151, 58)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 7, 76)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 25, 76)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 43, 76)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 61, 76)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 79, 76)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 97, 76)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 115, 76)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 133, 76)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 151, 76)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 7, 94)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 25, 94)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 43, 94)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 61, 94)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 79, 94)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 97, 94)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 115, 94)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 133, 94)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 151, 94)));
        }
    }

    // Layout for MilitarycrateGUIMenu: 27 slots nine by three from (8, 17), with the player
    // inventory at y 84.
    @Mixin(value = MilitarycrateGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MilitarycrateGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MilitarycrateGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Inventory index 9 opens the storage rows at (8, 84), and inventory index 0 opens the
        // hotbar at (8, 142).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 8 ends the top row at (8 + 8 * 18, 17) = (152, 17).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for MilitarystorageGUIMenu: 45 slots in five rows of nine from (7, 22), with the
    // player inventory moved to y 129.
    @Mixin(value = MilitarystorageGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class MilitarystorageGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on MilitarystorageGUIMenu; a rebuild leaves keys 0
        // to 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MilitarystorageGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The 7-pixel x base matches the container grid's x of 7, so player columns line up with
        // container columns.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index 36 opens the bottom row at (7, 22 + 4 * 18) = (7, 94).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61, 22)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79, 22)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97, 22)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115, 22)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133, 22)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151, 22)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7, 40)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 40)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 40)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 40)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 40)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 40)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 40)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 40)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151, 40)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7, 58)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25, 58)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43, 58)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61, 58)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79, 58)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97, 58)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115, 58)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133, 58)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151, 58)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 7, 76)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 25, 76)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 43, 76)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 61, 76)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 79, 76)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 97, 76)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 115, 76)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 133, 76)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 151, 76)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 7, 94)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 25, 94)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 43, 94)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 61, 94)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 79, 94)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 97, 94)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 115, 94)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 133, 94)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 151, 94)));
        }
    }

    // Layout for PalletstorageguiMenu: 17 slots. Two rows of five sit at x 43 to 115, and a
    // seven-wide bottom row at y 53 reaches one column further on each side.
    @Mixin(value = PalletstorageguiMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class PalletstorageguiMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 16.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected PalletstorageguiMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The player inventory uses base (8, 84) with the hotbar at y 142.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Indices 0 to 9 map to (43 + (i % 5) * 18, 17 + (i / 5) * 18); index 8 gives (97, 35).
        // Index 10 opens the wider row at (25, 53) and index 16 ends it at (133, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 43, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 61, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 79, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 97, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 115, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 43, 35)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 61, 35)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 79, 35)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 97, 35)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 115, 35)));
            // From here the row has seven slots, so the formula for indices 0 to 9 no longer
            // applies; x runs 25 to 133.
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 53)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 53)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 53)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 53)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 53)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 53)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 53)));
        }
    }

    // Layout for SedexGUIMenu: 27 slots nine by three from (8, 17), with the player inventory at y
    // 84.
    @Mixin(value = SedexGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class SedexGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on SedexGUIMenu; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected SedexGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Builds 27 storage slots and then 9 hotbar slots, 36 in all.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 12 is row 1, column 3: (8 + 54, 35) = (62, 35).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for SuplyshelvesboxGUIMenu: 45 slots in five rows of nine from (7, 22), over a player
    // inventory at y 129.
    @Mixin(value = SuplyshelvesboxGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class SuplyshelvesboxGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected SuplyshelvesboxGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Hotbar slots sit at y 187 from x 7 to 151.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index 19 is row 2, column 1: (7 + 18, 22 + 36) = (25, 58).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7, 22)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25, 22)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43, 22)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61, 22)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79, 22)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97, 22)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115, 22)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133, 22)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151, 22)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7, 40)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25, 40)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43, 40)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61, 40)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79, 40)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97, 40)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115, 40)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133, 40)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151, 40)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7, 58)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25, 58)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43, 58)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61, 58)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79, 58)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97, 58)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115, 58)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133, 58)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151, 58)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 7, 76)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 25, 76)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 43, 76)));
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 61, 76)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 79, 76)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 97, 76)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 115, 76)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 133, 76)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 151, 76)));
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 7, 94)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 25, 94)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 43, 94)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 61, 94)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 79, 94)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 97, 94)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 115, 94)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 133, 94)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 151, 94)));
        }
    }

    // Layout for SuplyshelvesGUIMenu: 45 slots on a six-row layout from y 12 to 102, with the
    // player inventory at x 7, y 129.
    @Mixin(value = SuplyshelvesGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class SuplyshelvesGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on SuplyshelvesGUIMenu; a rebuild leaves keys 0 to
        // 44.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected SuplyshelvesGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // The base (7, 129) puts inventory index 9 at (7, 129), below the lowest container row at
        // y 102.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 7 + sj * 18, 129 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 7 + si * 18, 187));
        }

        // Index order does not follow screen order. Five columns at x 60 to 132 over six rows hold
        // indices 0 to 29, five per row. A column at x 150 holds 30 to 35 from bottom to top. A
        // three by three block at x 6 to 42, covering only rows y 66 to 102, holds 36 to 44 right
        // to left and bottom-up.
        @Override
        public void dead$reInitSlots(Container container) {
            // Each row's group of five starts with the slot at x 132, so index 0 sits at the right
            // end of its row, and 1 to 4 follow at x 60, 78, 96 and 114.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 132, 12)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 60, 12)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 78, 12)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 96, 12)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 114, 12)));
            // The y 30 row is ordered differently again: 5 at 132, 6 at 114, 7 at 78, 8 at 96, 9
            // at 60.
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 132, 30)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 114, 30)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 78, 30)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 96, 30)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 60, 30)));
            // From the y 48 row down to y 102, each group of five repeats the first row's order: x
            // 132 first, then 60, 78, 96, 114.
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 132, 48)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 60, 48)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 78, 48)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 96, 48)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 114, 48)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 132, 66)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 60, 66)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 78, 66)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 96, 66)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 114, 66)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 132, 84)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 60, 84)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 78, 84)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 96, 84)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 114, 84)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 132, 102)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 60, 102)));
            this.customSlots.put(27, this.m_38897_(new Slot(container, 27, 78, 102)));
            this.customSlots.put(28, this.m_38897_(new Slot(container, 28, 96, 102)));
            this.customSlots.put(29, this.m_38897_(new Slot(container, 29, 114, 102)));
            // Index 30 starts the x 150 column at the bottom, y 102, and index 35 ends it at the
            // top, y 12.
            this.customSlots.put(30, this.m_38897_(new Slot(container, 30, 150, 102)));
            this.customSlots.put(31, this.m_38897_(new Slot(container, 31, 150, 84)));
            this.customSlots.put(32, this.m_38897_(new Slot(container, 32, 150, 66)));
            this.customSlots.put(33, this.m_38897_(new Slot(container, 33, 150, 48)));
            this.customSlots.put(34, this.m_38897_(new Slot(container, 34, 150, 30)));
            this.customSlots.put(35, this.m_38897_(new Slot(container, 35, 150, 12)));
            // Index 36 is the right slot of the left block's bottom row at (42, 102), 38 is that
            // row's left end at x 6, and 44 closes the block at (6, 66).
            this.customSlots.put(36, this.m_38897_(new Slot(container, 36, 42, 102)));
            this.customSlots.put(37, this.m_38897_(new Slot(container, 37, 24, 102)));
            this.customSlots.put(38, this.m_38897_(new Slot(container, 38, 6, 102)));
            this.customSlots.put(39, this.m_38897_(new Slot(container, 39, 42, 84)));
            this.customSlots.put(40, this.m_38897_(new Slot(container, 40, 24, 84)));
            this.customSlots.put(41, this.m_38897_(new Slot(container, 41, 6, 84)));
            this.customSlots.put(42, this.m_38897_(new Slot(container, 42, 42, 66)));
            this.customSlots.put(43, this.m_38897_(new Slot(container, 43, 24, 66)));
            this.customSlots.put(44, this.m_38897_(new Slot(container, 44, 6, 66)));
        }
    }

    // Layout for TrashcanguiMenu: 21 slots in three rows of seven from (26, 16), with the player
    // inventory at y 84.
    @Mixin(value = TrashcanguiMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class TrashcanguiMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 20.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected TrashcanguiMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Storage rows sit at y 84, 102 and 120; the hotbar is at 142.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index i maps to (26 + (i % 7) * 18, 16 + (i / 7) * 18). Index 17 gives (26 + 3 * 18, 52)
        // = (80, 52).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 26, 16)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 44, 16)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 62, 16)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 80, 16)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 98, 16)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 116, 16)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 134, 16)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 26, 34)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 44, 34)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 62, 34)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 80, 34)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 98, 34)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 116, 34)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 134, 34)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 26, 52)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 44, 52)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 62, 52)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 80, 52)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 98, 52)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 116, 52)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 134, 52)));
        }
    }

    // Layout for TrashGUIMenu: 27 slots nine by three from (8, 17), with the player inventory at y
    // 84.
    @Mixin(value = TrashGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class TrashGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on TrashGUIMenu; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected TrashGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Inventory index 27 (si = 2, sj = 0) lands at (8, 120), the start of the last storage
        // row.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 26, the last, sits at (152, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for VendingMachineGUIMenu: 27 slots nine by three from (8, 17), with the player
    // inventory at y 84.
    @Mixin(value = VendingMachineGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class VendingMachineGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow; a rebuild leaves keys 0 to 26.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected VendingMachineGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // With base (8, 84), inventory index 14 (si = 0, sj = 5) sits at (98, 84).
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index 14 is row 1, column 5: (8 + 90, 35) = (98, 35).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 8, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 26, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 44, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 62, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 80, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 98, 17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 116, 17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 134, 17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 152, 17)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 8, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 26, 35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 44, 35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 62, 35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 80, 35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 98, 35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 116, 35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 134, 35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 152, 35)));
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 8, 53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 26, 53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 44, 53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 62, 53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 80, 53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 98, 53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 116, 53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 134, 53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 152, 53)));
        }
    }

    // Layout for WashingmachineGUIMenu: 15 slots in three rows of five at x 43 to 115, with the
    // player inventory at y 84.
    @Mixin(value = WashingmachineGUIMenu.class, remap = false)
    @SuppressWarnings({"unused", "UnstableApiUsage"})
    private static abstract class WashingmachineGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        // Shared with the outer mixin's shadow on WashingmachineGUIMenu; a rebuild leaves keys 0
        // to 14.
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected WashingmachineGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        // Player inventory placement matches CardboardGUIMenu's x 8, y 84 and hotbar y 142.
        @Override
        public void dead$reInitPlayerInventory(Inventory inv) {
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }

        // Index i maps to (43 + (i % 5) * 18, 17 + (i / 5) * 18), the same positions
        // PalletstorageguiMenu gives indices 0 to 9. Index 14, the last, lands at (43 + 4 * 18, 17
        // + 2 * 18) = (115, 53).
        @Override
        public void dead$reInitSlots(Container container) {
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 43, 17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 61, 17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 79, 17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 97, 17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 115, 17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 43, 35)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 61, 35)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 79, 35)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 97, 35)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 115, 35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 43, 53)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 61, 53)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 79, 53)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 97, 53)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 115, 53)));
        }
    }
}
