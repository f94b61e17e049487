// Stand-in for the host: an arrow, leaving from its shooter's eyes.
package net.minecraft.entity.projectile

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import kotlin.math.sqrt

class ArrowEntity(world: World, shooter: LivingEntity) : Entity(world) {
    init {
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_213302_cg() * 0.85 - 0.1, shooter.field_70161_v)
    }

    /**
     * Ignores inaccuracy, unlike Minecraft, which adds random spread to the direction.
     */
    fun func_70186_c(x: Double, y: Double, z: Double, velocity: Float, inaccuracy: Float) {
        val scale = velocity / sqrt(x * x + y * y + z * z)
        func_213317_d(Vec3d(x * scale, y * scale, z * scale))
    }
}
