// Stand-in for the host: vectors, positions, boxes, rotations and maths helpers.
package net.minecraft.util.math

import net.minecraft.entity.Entity
import kotlin.math.floor

class Vec3d(val field_72450_a: Double, val field_72448_b: Double, val field_72449_c: Double)

class BlockPos(val x: Int, val y: Int, val z: Int) {
    constructor(entity: Entity) : this(floor(entity.field_70165_t).toInt(), floor(entity.field_70163_u).toInt(), floor(entity.field_70161_v).toInt())
}

/** Only the bottom of the box is asked for. */
class AxisAlignedBB(val field_72338_b: Double)

class Rotations(private val x: Float, private val y: Float, private val z: Float) {
    fun func_179415_b() = x
    fun func_179416_c() = y
    fun func_179413_d() = z
}

object MathHelper {
    /**
     * Exact sine, where Minecraft reads a lookup table.
     */
    fun func_76126_a(value: Float) = kotlin.math.sin(value)
    fun func_76134_b(value: Float) = kotlin.math.cos(value)
    /**
     * Throws when min exceeds max, where Minecraft's clamp returns a bound.
     */
    fun func_76131_a(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
    fun func_219799_g(pct: Float, start: Float, end: Float) = start + pct * (end - start)
    fun func_219803_d(pct: Double, start: Double, end: Double) = start + pct * (end - start)
}
