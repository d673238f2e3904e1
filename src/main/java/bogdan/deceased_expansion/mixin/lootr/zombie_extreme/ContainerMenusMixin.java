/*
 * Lets the twelve zombie_extreme container menus work as Lootr inventories and have their slots
 * rebuilt against a different container. The outer mixin applies to every listed menu: it answers
 * the ILootrInventory queries from the menu's shadowed boundBlockEntity, keeps a separately
 * supplied container in dead$container, and empties all slot bookkeeping in dead$clearSlots. Each
 * nested mixin targets one menu and supplies that menu's own slot layout through
 * dead$reInitPlayerInventory and dead$reInitSlots. The outer and nested mixins both shadow the
 * same customSlots map, so after dead$clearSlots the map holds only what a later dead$reInitSlots
 * puts into it.
 */
package bogdan.deceased_expansion.mixin.lootr.zombie_extreme;

import bogdan.deceased_expansion.access.IApocBlockEntityAccess;
import bogdan.deceased_expansion.access.IApocMenuAccess;
import bogdan.deceased_expansion.mixin.lootr.minecraft.AbstractContainerMenuMixin;

import java.util.Map;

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

import zombie_extreme.world.inventory.BirdsnestGUIMenu;
import zombie_extreme.world.inventory.BlackOpsCargoGUIMenu;
import zombie_extreme.world.inventory.CupboardGUIMenu;
import zombie_extreme.world.inventory.DeadBodyGUIMenu;
import zombie_extreme.world.inventory.DecomposingBackpackGUIMenu;
import zombie_extreme.world.inventory.FridgeGUIMenu;
import zombie_extreme.world.inventory.MedicalBoxGUIMenu;
import zombie_extreme.world.inventory.MilitaryCargoGUIMenu;
import zombie_extreme.world.inventory.NightStandGUIMenu;
import zombie_extreme.world.inventory.ToolBoxGUIMenu;
import zombie_extreme.world.inventory.TrashBucketGUIMenu;
import zombie_extreme.world.inventory.VendingMachineGUIMenu;

/**
 * One outer mixin covers all twelve menu classes, so the shared members below are merged into each
 * of them; only the slot coordinates differ per menu, and those live in the nested mixins.
 */
@Mixin({
        BirdsnestGUIMenu.class,
        BlackOpsCargoGUIMenu.class,
        CupboardGUIMenu.class,
        DeadBodyGUIMenu.class,
        DecomposingBackpackGUIMenu.class,
        FridgeGUIMenu.class,
        MedicalBoxGUIMenu.class,
        MilitaryCargoGUIMenu.class,
        NightStandGUIMenu.class,
        ToolBoxGUIMenu.class,
        TrashBucketGUIMenu.class,
        VendingMachineGUIMenu.class
})
public abstract class ContainerMenusMixin extends AbstractContainerMenu implements ILootrInventory, IApocMenuAccess {

    // Read by getBlockEntity, getPos and getInventoryContents; none of them checks it for null, so
    // it must be set before any Lootr query reaches this menu.
    @Shadow(remap = false) private BlockEntity boundBlockEntity;

    // Unique field added to every targeted menu; it stays null until dead$setContainer is called
    // and is only stored and returned here, never read by the slot code.
    @Unique private Container dead$container;

    // Shared with the nested mixins through their own shadows; because it is final the map
    // reference cannot be replaced, so dead$clearSlots has to empty it in place.
    @Shadow(remap = false) @Final private Map<Integer, Slot> customSlots;

    // Exists only so the class compiles as a subclass of AbstractContainerMenu; Mixin does not
    // merge constructors of a mixin class into the target.
    protected ContainerMenusMixin(@Nullable MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    // Precondition: the bound block entity must be a BaseContainerBlockEntity, otherwise the cast
    // throws ClassCastException.
    @Override public BaseContainerBlockEntity getBlockEntity(Level level) {
        // The bound entity is returned only when m_5776_ on the given level is false; when it is
        // true the result is null.
        return !level.m_5776_() ? (BaseContainerBlockEntity) boundBlockEntity : null;
    }

    @Override public BlockPos getPos() {
        // Throws NullPointerException if boundBlockEntity was never set.
        return boundBlockEntity.m_58899_();
    }

    // IApocBlockEntityAccess is added to the block entity by a mixin at runtime, so this fails
    // with ClassCastException if the bound entity's class lacks that mixin.
    @Override public NonNullList<ItemStack> getInventoryContents() {
        return ((IApocBlockEntityAccess) boundBlockEntity).dead$getItems();
    }

    // Replaces any container stored earlier; the slots already created by dead$reInitSlots keep
    // whatever container was passed to that call.
    @Override public void dead$setContainer(Container container) {
        this.dead$container = container;
    }

    // Returns null if dead$setContainer has not been called on this menu.
    @Override public Container dead$getContainer() {
        return this.dead$container;
    }

    // Empties every slot collection the menu keeps, so that a following dead$reInitPlayerInventory
    // and dead$reInitSlots start from empty lists rather than adding to the old ones.
    @Override public void dead$clearSlots() {
        // The casts reach accessors that AbstractContainerMenuMixin adds to the base menu class;
        // the last-slot and remote-slot lists are cleared together with f_38839_ so that none of
        // them still holds entries from before the rebuild.
        this.f_38839_.clear();
        ((AbstractContainerMenuMixin) this).dead$getLastSlots().clear();
        ((AbstractContainerMenuMixin) this).dead$getRemoteSlots().clear();
        // Cleared last; afterwards a customSlots lookup returns null for every index until
        // dead$reInitSlots fills keys 0 upward again.
        this.customSlots.clear();
    }

    //@Overlay BlockEntity ----> customSlots ----> 6
    @Mixin(value=BirdsnestGUIMenu.class, remap=false)
    private static abstract class BirdsnestGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Declared again here because this nested mixin is a separate class and cannot see the
         * outer mixin's shadow of the same field.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        /**
         * Constructor exists only to satisfy the AbstractContainerMenu superclass.
         */
        protected BirdsnestGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Adds 36 player slots: the three main rows first, using inventory indices 9 to 35, then
         * the nine hotbar slots using indices 0 to 8.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            // Index is sj + (si + 1) * 9, skipping the hotbar's 0 to 8; for si = 1, sj = 4 that
            // gives index 22 at x = 8 + 72 = 80, y = 84 + 18 = 102.
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            // Hotbar slots sit on their own row at y = 142, with x running from 8 to 8 + 8 * 18 =
            // 152.
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Six container slots in a 3-by-2 grid on an 18-pixel pitch; container index, customSlots
         * key and grid position agree as row * 3 + column, so the container needs at least six
         * stacks.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Top row at y = 17, x 61, 79, 97; the value returned by m_38897_ is what customSlots
            // records for each key.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 61,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 79,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 97,17)));

            // Second row is 18 pixels lower at y = 35, continuing with indices 3 to 5.
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,35)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,35)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,35)));
        }

    }
    //@Overlay BlockEntity ----> customSlots -----> 27
    @Mixin(value=BlackOpsCargoGUIMenu.class, remap=false)
    private static abstract class BlackOpsCargoGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess  {

        /**
         * Separate shadow of customSlots for this nested mixin, filled by dead$reInitSlots below.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected BlackOpsCargoGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Same 36 player slots and coordinates as the other menus; e.g. si = 2, sj = 8 gives
         * inventory index 35 at x = 152, y = 120.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Three rows of nine with index = row * 9 + column and position x = 7 + column * 18, y =
         * 17 + row * 18; e.g. index 13 is row 1, column 4, at x = 79, y = 35.
         */
        @Override public void dead$reInitSlots(Container container) {

            // First row, indices 0 to 8, at y = 17; x ends at 7 + 8 * 18 = 151.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Second row, indices 9 to 17, at y = 35.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Third row, indices 18 to 26, at y = 53; the container therefore needs at least 27
            // stacks.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }

    }

    //@Overlay BlockEntity ----> customSlots -----> 12
    @Mixin(value=CupboardGUIMenu.class, remap=false)
    private static abstract class CupboardGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess  {

        /**
         * This menu's own shadow of the shared customSlots map.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected CupboardGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Main rows fill inventory indices 9 to 35 first, hotbar 0 to 8 last, so menu slot order
         * puts the hotbar after the main rows.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Three rows of four centred further right than the nine-wide menus: x = 52 + column * 18
         * and index = row * 4 + column; e.g. index 10 is row 2, column 2, at x = 88, y = 53.
         */
        @Override public void dead$reInitSlots(Container container) {

            // First row, indices 0 to 3, x from 52 to 106 at y = 17.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 52,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 70,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 88,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 106,17)));

            // Second row, indices 4 to 7, at y = 35.
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 52,35)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 70,35)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 88,35)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 106,35)));

            // Third row, indices 8 to 11, at y = 53; the highest index used is 11.
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 52,53)));
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 70,53)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 88,53)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 106,53)));
        }
    }

    //@Overlay BlockEntity ----> customSlots -----> 27
    @Mixin(value=DeadBodyGUIMenu.class, remap=false)
    private static abstract class DeadBodyGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess  {

        /**
         * Own shadow of customSlots for this menu's nested mixin.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected DeadBodyGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Player inventory loop; for si = 0, sj = 0 the first slot uses index 9 at x = 8, y = 84.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Same 9-by-3 grid as the cargo menu: index = row * 9 + column, x = 7 + column * 18, y =
         * 17 + row * 18; index 26 lands at x = 151, y = 53.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0 holds indices 0 to 8.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1 holds indices 9 to 17 at y = 35.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Row 2 holds indices 18 to 26 at y = 53.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }

    }

    //@Overlay BlockEntity ----> customSlots -----> 27
    @Mixin(value=DecomposingBackpackGUIMenu.class, remap=false)
    private static abstract class DecomposingBackpackGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected DecomposingBackpackGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Builds the same 27 main slots and 9 hotbar slots as the other nested mixins, in the same
         * order.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * 9-by-3 grid, index = row * 9 + column; e.g. index 20 is row 2, column 2, at x = 43, y =
         * 53.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, y = 17.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1, y = 35.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Row 2, y = 53; keys 0 to 26 are all distinct, so no put here overwrites another.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }
    }

    //@Overlay BlockEntity ----> customSlots -----> 18
    @Mixin(value=FridgeGUIMenu.class, remap=false)
    private static abstract class FridgeGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess  {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected FridgeGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Player rows at y 84, 102, 120 and the hotbar at y 142, unchanged from the other menus.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Two rows of nine placed lower than in the 17/35 layouts, at y = 26 and y = 44; index =
         * row * 9 + column, e.g. index 12 is at x = 61, y = 44.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, indices 0 to 8, at y = 26.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,26)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,26)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,26)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,26)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,26)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,26)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,26)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,26)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,26)));

            // Row 1, indices 9 to 17, at y = 44; the container needs at least 18 stacks.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,44)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,44)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,44)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,44)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,44)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,44)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,44)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,44)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,44)));
        }
    }

    //@Overlay BlockEntity -----> customSlots ------> 18
    @Mixin(value=MedicalBoxGUIMenu.class, remap=false)
    private static abstract class MedicalBoxGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MedicalBoxGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Same player slot layout; the hotbar loop reuses si as the column, giving x = 8 + si *
         * 18.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Two rows of nine at y = 17 and 35, i.e. the first two rows of the 27-slot layout; e.g.
         * index 17 is at x = 151, y = 35.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, indices 0 to 8.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1, indices 9 to 17; nothing is placed at y = 53 in this menu.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));
        }
    }

    //@Overlay BlockEntity ----> customSlots ------> 27
    @Mixin(value=MilitaryCargoGUIMenu.class, remap=false)
    private static abstract class MilitaryCargoGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected MilitaryCargoGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Adds player slots 9 to 35 then 0 to 8, 36 in all.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * 9-by-3 grid; index = row * 9 + column, so index 22 is row 2, column 4, at x = 79, y =
         * 53.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0 at y = 17.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1 at y = 35.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Row 2 at y = 53, ending with index 26.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }
    }

    //@Overlay  BlockEntity -----> customSlots ------> 27
    @Mixin(value=NightStandGUIMenu.class, remap=false)
    private static abstract class NightStandGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected NightStandGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Same player slot coordinates; e.g. hotbar slot si = 4 uses index 4 at x = 80, y = 142.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * 27 slots in three rows of nine; index 9 starts the second row at x = 7, y = 35.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, indices 0 to 8.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1, indices 9 to 17.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Row 2, indices 18 to 26.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }
    }

    //@Overlay BlockEntity ------> customSlots ---->  18
    @Mixin(value=ToolBoxGUIMenu.class, remap=false)
    private static abstract class ToolBoxGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected ToolBoxGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Builds the 36 player slots in the same order as every other nested mixin here.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Same two-row layout at y = 26 and 44 as the fridge menu; index 9 is at x = 7, y = 44.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, indices 0 to 8, at y = 26.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,26)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,26)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,26)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,26)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,26)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,26)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,26)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,26)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,26)));

            // Row 1, indices 9 to 17, at y = 44.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,44)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,44)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,44)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,44)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,44)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,44)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,44)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,44)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,44)));
        }
    }

    //@Overlay BlockEntity -----> customSlots ----> 9
    @Mixin(value=TrashBucketGUIMenu.class, remap=false)
    private static abstract class TrashBucketGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected TrashBucketGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Standard player slots: three main rows then the hotbar.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * Three rows of three at x 61, 79, 97, with index = row * 3 + column; e.g. index 7 is row
         * 2, column 1, at x = 79, y = 53. The first two rows match the six-slot layout of the nest
         * menu.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0, indices 0 to 2, at y = 17.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 61,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 79,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 97,17)));

            // Row 1, indices 3 to 5, at y = 35.
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,35)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,35)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,35)));

            // Row 2, indices 6 to 8, at y = 53; the container needs at least nine stacks.
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 61,53)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 79,53)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 97,53)));
        }

    }

    //@Overlay BlockEntity ----> customSlots -----> 27
    @Mixin(value=VendingMachineGUIMenu.class, remap=false)
    private static abstract class VendingMachineGUIMenuMixin extends AbstractContainerMenu implements IApocMenuAccess {

        /**
         * Own shadow of customSlots for this menu.
         */
        @Shadow @Final private Map<Integer, Slot> customSlots;

        protected VendingMachineGUIMenuMixin(MenuType<?> menuType, int id) {
            super(menuType, id);
        }

        /**
         * Same 36 player slots as the other menus.
         */
        @Override public void dead$reInitPlayerInventory(Inventory inv) {
            for (int si = 0; si < 3; ++si) {
                for (int sj = 0; sj < 9; ++sj) {
                    this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
                }
            }
            for (int si = 0; si < 9; ++si) {
                this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
            }
        }

        /**
         * 9-by-3 grid, index = row * 9 + column, x = 7 + column * 18, y = 17 + row * 18; e.g.
         * index 16 is at x = 133, y = 35.
         */
        @Override public void dead$reInitSlots(Container container) {

            // Row 0 at y = 17.
            this.customSlots.put(0, this.m_38897_(new Slot(container, 0, 7,17)));
            this.customSlots.put(1, this.m_38897_(new Slot(container, 1, 25,17)));
            this.customSlots.put(2, this.m_38897_(new Slot(container, 2, 43,17)));
            this.customSlots.put(3, this.m_38897_(new Slot(container, 3, 61,17)));
            this.customSlots.put(4, this.m_38897_(new Slot(container, 4, 79,17)));
            this.customSlots.put(5, this.m_38897_(new Slot(container, 5, 97,17)));
            this.customSlots.put(6, this.m_38897_(new Slot(container, 6, 115,17)));
            this.customSlots.put(7, this.m_38897_(new Slot(container, 7, 133,17)));
            this.customSlots.put(8, this.m_38897_(new Slot(container, 8, 151,17)));

            // Row 1 at y = 35.
            this.customSlots.put(9, this.m_38897_(new Slot(container, 9, 7,35)));
            this.customSlots.put(10, this.m_38897_(new Slot(container, 10, 25,35)));
            this.customSlots.put(11, this.m_38897_(new Slot(container, 11, 43,35)));
            this.customSlots.put(12, this.m_38897_(new Slot(container, 12, 61,35)));
            this.customSlots.put(13, this.m_38897_(new Slot(container, 13, 79,35)));
            this.customSlots.put(14, this.m_38897_(new Slot(container, 14, 97,35)));
            this.customSlots.put(15, this.m_38897_(new Slot(container, 15, 115,35)));
            this.customSlots.put(16, this.m_38897_(new Slot(container, 16, 133,35)));
            this.customSlots.put(17, this.m_38897_(new Slot(container, 17, 151,35)));

            // Row 2 at y = 53, the last key put being 26.
            this.customSlots.put(18, this.m_38897_(new Slot(container, 18, 7,53)));
            this.customSlots.put(19, this.m_38897_(new Slot(container, 19, 25,53)));
            this.customSlots.put(20, this.m_38897_(new Slot(container, 20, 43,53)));
            this.customSlots.put(21, this.m_38897_(new Slot(container, 21, 61,53)));
            this.customSlots.put(22, this.m_38897_(new Slot(container, 22, 79,53)));
            this.customSlots.put(23, this.m_38897_(new Slot(container, 23, 97,53)));
            this.customSlots.put(24, this.m_38897_(new Slot(container, 24, 115,53)));
            this.customSlots.put(25, this.m_38897_(new Slot(container, 25, 133,53)));
            this.customSlots.put(26, this.m_38897_(new Slot(container, 26, 151,53)));
        }

    }
}
