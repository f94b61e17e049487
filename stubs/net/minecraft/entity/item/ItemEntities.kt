// Stand-in for the host: armour stands and firework rockets.
package net.minecraft.entity.item

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.Rotations
import net.minecraft.world.World

class ArmorStandEntity(world: World) : LivingEntity(world) {
    var headRotation = Rotations(0f, 0f, 0f)
    var bodyRotation = Rotations(0f, 0f, 0f)
    var leftArmRotation = Rotations(0f, 0f, 0f)
    var rightArmRotation = Rotations(0f, 0f, 0f)
    /**
     * Arms and legs start at zero, unlike Minecraft's armour stand, which starts them slightly
     * tilted.
     */
    var leftLegRotation = Rotations(0f, 0f, 0f)
    var rightLegRotation = Rotations(0f, 0f, 0f)

    fun func_175418_s() = headRotation
    fun func_175408_t() = bodyRotation
    fun func_175404_u() = leftArmRotation
    fun func_175411_v() = rightArmRotation
    fun func_175403_w() = leftLegRotation
    fun func_175407_x() = rightLegRotation
}

class FireworkRocketEntity(world: World, x: Double, y: Double, z: Double, val stack: ItemStack) : Entity(world) {
    init {
        func_70107_b(x, y, z)
    }
}
