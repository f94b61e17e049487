package com.teltavel.rsmc.entity.mob.barrows

import java.util.EnumSet

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.util.EntityPredicates

/**
 * Moves the attacker to a point beside its target when the target is within attack reach.
 */
class TeleportToTarget(private val attacker: MonsterEntity): Goal() {
    init {
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
     */
    override fun func_75250_a(): Boolean {
        val target = attacker.func_70638_az() ?: return false
        if (!target.func_70089_S()) {
            return false
        } else if (!EntityPredicates.field_188444_d.test(target)) {
            return false
        } else {
            val movementSpeed = attacker.func_110148_a(SharedMonsterAttributes.field_111263_d)
            // Only starts while the attacker's movement speed is 0 or less.
            return if (movementSpeed.func_111126_e() > 0.0) {
                false
            } else {
                // Both sides are squared, so no square root is needed: reach 2.04 against a
                // squared distance of 1.5 starts the goal.
                getAttackReachSqr(target) >= attacker.func_195048_a(target.func_213303_ch())
            }
        }
    }

    override fun func_75249_e() {
        attacker.func_213395_q(true)
        val target = attacker.func_70638_az() ?: return
        // Turns the squared reach into a plain offset: 2.04 gives about 1.43 blocks.
        val dist = Math.sqrt(getAttackReachSqr(target))
        val pos = target.func_213303_ch()
        // nextInt(2) * 2 - 1 is -1 or 1, so each axis offset is either -dist or +dist.
        val strafe = attacker.func_70681_au().nextInt(2) * 2 - 1
        val front = attacker.func_70681_au().nextInt(2) * 2 - 1
        attacker.func_70107_b(pos.field_72450_a + dist * strafe, pos.field_72448_b, pos.field_72449_c + dist * front)
    }

    override fun func_75251_c() {
        attacker.func_213395_q(false)
        val target = attacker.func_70638_az() ?: return
        if (!EntityPredicates.field_188444_d.test(target)) {
            attacker.func_70624_b(null)
        }
    }

    private fun getAttackReachSqr(attackTarget: LivingEntity): Double {
        // (2 * own width)² plus the target's width: widths 0.6 and 0.6 give 1.44 + 0.6 = 2.04.
        return (attacker.func_213311_cf() * 2.0f * attacker.func_213311_cf() * 2.0f + attackTarget.func_213311_cf()).toDouble()
    }
}
