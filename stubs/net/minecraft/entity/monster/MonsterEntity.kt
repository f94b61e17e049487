// Stand-in for the host: a monster (the mob layers folded into one) with its navigator, look and
// move controllers and senses. Nothing ticks it; its goals are run by whoever holds them.
package net.minecraft.entity.monster

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.pathfinding.PathNavigator
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

open class MonsterEntity(world: World) : LivingEntity(world) {
    private var target: LivingEntity? = null
    private val navigator = PathNavigator(this)
    private val lookController = LookController()
    private val moveHelper = MovementController()
    private val senses = EntitySenses(this)

    fun func_70638_az() = target
    fun func_70624_b(target: LivingEntity?) {
        this.target = target
    }
    fun func_213395_q(aggroed: Boolean) {}
    fun func_70661_as() = navigator
    fun func_70671_ap() = lookController
    fun func_70605_aq() = moveHelper
    fun func_70635_at() = senses
    fun func_213389_a(pos: BlockPos) = true
    fun func_70625_a(entity: Entity, maxYawIncrease: Float, maxPitchIncrease: Float) {}

    fun func_70652_k(target: Entity): Boolean {
        if (target !is LivingEntity) return false
        target.health -= func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e().toFloat()
        return true
    }
}

class LookController {
    fun func_75651_a(entity: Entity, deltaYaw: Float, deltaPitch: Float) {}
}

class MovementController {
    var forward = 0f
    var strafe = 0f
    fun func_188488_a(forward: Float, strafe: Float) {
        this.forward = forward
        this.strafe = strafe
    }
}

/** There are no blocks to hide behind: an entity sees everything in its world. */
class EntitySenses(private val entity: Entity) {
    fun func_75522_a(other: Entity) = other.field_70170_p === entity.field_70170_p
}
