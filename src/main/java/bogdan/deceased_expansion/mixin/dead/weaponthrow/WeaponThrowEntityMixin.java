/*
 * Gives the thrown-weapon entity an m_6452_ handler that takes a Player but never reads it; it
 * only changes the entity's own flag, coordinates and motion.
 */
package bogdan.deceased_expansion.mixin.dead.weaponthrow;

import com.dainxt.weaponthrow.projectile.WeaponThrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(WeaponThrowEntity.class)
public abstract class WeaponThrowEntityMixin extends AbstractArrow {

    protected WeaponThrowEntityMixin(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public void m_6452_(Player player) {
        this.m_36790_(true);
        // The new coordinates come from combining the m_20182_ and m_20184_ vectors through
        // m_82546_, and all three components then go to m_20343_.
        Vec3 newPos = m_20182_().m_82546_(m_20184_());
        m_20343_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        // Vec3.f_82478_ is set through m_20256_ after the move, so the move uses the vector read
        // before this call.
        m_20256_(Vec3.f_82478_);
    }
}
