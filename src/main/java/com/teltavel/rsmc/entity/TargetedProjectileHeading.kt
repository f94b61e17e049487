package com.teltavel.rsmc.entity

import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.entity.projectile.ArrowEntity
import kotlin.math.sqrt

/**
 * Aims projectiles at the entity's attack target, a third of the way up its body, arching
 * slightly with the distance.
 */
class TargetedProjectileHeading(private val entity: MonsterEntity) {
    fun aim(projectile: ArrowEntity) {
        val target = entity.func_70638_az() ?: return
        val dx = target.field_70165_t - projectile.field_70165_t
        val dy = target.func_174813_aQ().field_72338_b + target.func_213302_cg() / 3.0 - projectile.field_70163_u
        val dz = target.field_70161_v - projectile.field_70161_v
        projectile.func_70186_c(dx, dy + sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6f, 0f)
    }
}
