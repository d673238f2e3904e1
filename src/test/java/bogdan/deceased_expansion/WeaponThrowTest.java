/*
 * Checks two behaviours of Weapon Throw's classes: which items the Return enchantment accepts
 * through m_6081_, and what a thrown weapon does when a player touches it.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dainxt.weaponthrow.enchantment.ReturnEnchantment;
import com.dainxt.weaponthrow.projectile.WeaponThrowEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class WeaponThrowTest {
    @Test
    void returnFitsDiggingToolsBesideItsOwnWeapons() {
        ReturnEnchantment returnEnchantment = new ReturnEnchantment();
        // Pickaxe and shovel are accepted along with the sword, while a plain stick is not.
        assertTrue(returnEnchantment.m_6081_(new ItemStack(Items.IRON_PICKAXE)));
        assertTrue(returnEnchantment.m_6081_(new ItemStack(Items.IRON_SHOVEL)));
        assertTrue(returnEnchantment.m_6081_(new ItemStack(Items.IRON_SWORD)));
        assertFalse(returnEnchantment.m_6081_(new ItemStack(Items.STICK)));
    }

    @Test
    void aTouchedThrownWeaponStepsBackATickAndStops() {
        GameWorld world = new GameWorld();
        WeaponThrowEntity weapon = new WeaponThrowEntity(world.level, new ItemStack(Items.IRON_SWORD));
        weapon.m_20343_(10, 64, 5);
        weapon.m_20256_(new Vec3(1, 0, 0));
        ServerPlayer player = world.player();

        // The weapon starts at (10, 64, 5) moving 1 along x; after the touch it sits at x 9, one
        // tick's motion back, with zero motion and no physics. The player's inventory stays empty
        // and the entity is not removed, so the touch does not pick the weapon up.
        weapon.m_6452_(player);

        assertEquals(new Vec3(9, 64, 5), weapon.m_20182_());
        assertEquals(Vec3.f_82478_, weapon.m_20184_());
        assertTrue(weapon.isNoPhysics());
        assertTrue(player.getInventory().isEmpty());
        assertFalse(weapon.isRemoved());
    }
}
