// Stands in for Weapon Throw's thrown weapon: a player who touches it gets the weapon back.
package com.dainxt.weaponthrow.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeaponThrowEntity extends AbstractArrow {
    public static final EntityType<WeaponThrowEntity> TYPE = new EntityType<>("weaponthrow:weapon_throw");

    private final ItemStack weapon;

    public WeaponThrowEntity(Level level, ItemStack weapon) {
        super(TYPE, level);
        this.weapon = weapon;
    }

    @Override
    public void m_6452_(Player player) {
        if (!m_9236_().f_46443_ && !isRemoved() && player.getInventory().add(weapon.copy())) {
            discard();
        }
    }
}
