/*
 * Drives a mob toward its attack target along a path and swings at it once it is within reach. The
 * start check runs at most once per 20 world ticks and caches a path, which the start method then
 * hands to the navigator, so that call order matters. While running, each tick counts delayCounter
 * down and, once it expires, repaths toward the target and sets a new wait that grows with
 * distance and with a failed path call. Every tick also tries a melee hit, gated by the weapon's
 * equip requirements and a "lastAttack" cooldown whose length comes from the fighting style and
 * weapon.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getWeaponDetails

import java.util.EnumSet

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.pathfinding.Path
import net.minecraft.util.EntityPredicates
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

class TimedMeleeAttackGoal(private val attacker: MonsterEntity, private val speedTowardsTarget: Double, private val longMemory: Boolean): Goal() {
    private var path: Path? = null
    private var delayCounter = 0
    private var canPenalize = false
    private var targetPos: Vec3d? = null
    private var lastWorldTime: Long = 0
    private var failedPathFindingPenalty = 0

    init {
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
     */
    override fun func_75250_a(): Boolean {
        val worldTime = attacker.field_70170_p.func_82737_E()

        // Throttles the start check: with lastWorldTime at 0, the first check passes, and later
        // ones pass only 20 or more ticks after the last passing check.
        if (worldTime - this.lastWorldTime < 20L) {
            return false
        } else {
            this.lastWorldTime = worldTime
            val target = attacker.func_70638_az() ?: return false
            return if (!target.func_70089_S()) {
                false
            } else if (canPenalize) {
                delayCounter--
                if (delayCounter <= 0) {
                    path = attacker.func_70661_as().func_75494_a(target, 0)
                    delayCounter = 4 + attacker.func_70681_au().nextInt(7)
                    this.path != null
                } else {
                    true
                }
            } else {
                path = attacker.func_70661_as().func_75494_a(target, 0)
                if (this.path != null) {
                    true
                } else {
                    // With no path found, the goal still starts if the target is already within
                    // attack reach.
                    getAttackReachSqr(target) >= attacker.func_195048_a(target.func_213303_ch())
                }
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    override fun func_75249_e() {
        // Uses the path cached by the start check, so this must run after it.
        attacker.func_70661_as().func_75484_a(path, speedTowardsTarget)
        attacker.func_213395_q(true)
        // A zero delay means the first tick's decrement leaves it at -1, so the target position is
        // refreshed right away.
        delayCounter = 0
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    override fun func_75251_c() {
        val target = attacker.func_70638_az()
        if (target != null && !EntityPredicates.field_188444_d.test(target)) {
            attacker.func_70624_b(null)
        }
        attacker.func_213395_q(false)
        attacker.func_70661_as().func_75499_g()
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    override fun func_75253_b(): Boolean {
        val target = attacker.func_70638_az() ?: return false
        return if (!target.func_70089_S()) {
            false
        } else if (!this.longMemory) {
            !attacker.func_70661_as().func_75500_f()
        } else if (!attacker.func_213389_a(BlockPos(target))) {
            false
        } else {
            // A player target keeps the goal running only while both player checks are false; any
            // other entity type passes.
            target !is PlayerEntity || !target.func_175149_v() && !target.func_184812_l_()
        }
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    override fun func_75246_d() {
        val target = attacker.func_70638_az() ?: return
        attacker.func_70671_ap().func_75651_a(target, 30.0f, 30.0f)
        val distToTargetSqr = attacker.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)

        // Counts down every tick; refreshes happen only once this reaches 0 or below.
        delayCounter--

        if (this.updateTargetPosition(target)) {
            targetPos = target.func_213303_ch()
            // Sets a base wait of 4 to 10 ticks before the next refresh.
            delayCounter = 4 + attacker.func_70681_au().nextInt(7)

            if (canPenalize) {
                delayCounter += this.failedPathFindingPenalty
                val navigator = attacker.func_70661_as()
                val currentPath = navigator.func_75505_d()
                val point = currentPath?.func_75870_c()
                if (point != null) {
                    if (target.func_70092_e(point.field_75839_a, point.field_75837_b, point.field_75838_c) < 1.0) {
                        this.failedPathFindingPenalty = 0
                    }
                } else {
                    this.failedPathFindingPenalty += 10
                }
            }

            // 256 and 1024 are 16 and 32 squared: a target 40 blocks away (1600) gets both +5s,
            // for a wait of 14 to 20 ticks.
            if (distToTargetSqr > 256.0) {
                delayCounter += 5
            }

            if (distToTargetSqr > 1024.0) {
                delayCounter += 5
            }

            // A failed move call adds 15 more ticks before the next retry.
            if (!attacker.func_70661_as().func_75497_a(target, speedTowardsTarget)) {
                delayCounter += 15
            }
        }

        // The attack check runs every tick, whether or not this tick repathed.
        checkAndPerformAttack(target, distToTargetSqr)
    }

    private fun updateTargetPosition(target: LivingEntity): Boolean {
        // A refresh needs sight of the target unless longMemory is set, an expired delay, and
        // either no remembered position, a squared move of at least 1.0 since the last refresh, or
        // a 5% random chance.
        return if (!longMemory && !attacker.func_70635_at().func_75522_a(target)) {
            false
        } else if (delayCounter > 0) {
            false
        } else {
            val targetPos = this.targetPos
            if (targetPos != null) {
                if (target.func_195048_a(targetPos) >= 1.0) {
                    true
                } else {
                    attacker.func_70681_au().nextFloat() < 0.05F
                }
            } else {
                true
            }
        }
    }

    /**
     * Swings only inside reach, and only if the held weapon's requirements pass checkAndNotify and
     * the "lastAttack" cooldown reported by hasCooldown allows it.
     */
    private fun checkAndPerformAttack(enemy: LivingEntity, distToEnemySqr: Double) {
        val attackReachSqr = getAttackReachSqr(enemy)
        if (distToEnemySqr <= attackReachSqr) {
            val weapon = attacker.func_184614_ca()
            val details = getEquipmentDetails(weapon)

            if (details != null) {
                val itemSkillReq = details.getEquipRequirements(weapon)
                if (itemSkillReq != null && !itemSkillReq.checkAndNotify(attacker)) {
                    return
                }
            }

            val fightingStyle = attacker.getRsmc().equipment.fightingStyle
            val weaponDetails = getWeaponDetails(weapon)
            // With no weapon details, 48 is the base melee time passed to the fighting style.
            val attackTime = fightingStyle.getAttackTime(weaponDetails?.getMeleeAttackTime(weapon) ?: 48L)

            if (attacker.hasCooldown("lastAttack", attackTime)) {
                return
            }

            attacker.func_184609_a(Hand.MAIN_HAND)
            attacker.func_70652_k(enemy)
        }
    }

    /**
     * Squares twice the attacker's width and adds the target's width unsquared: attacker 0.6 and
     * target 0.6 give 1.2 × 1.2 + 0.6 = 2.04.
     */
    private fun getAttackReachSqr(attackTarget: LivingEntity): Double {
        return (attacker.func_213311_cf() * 2.0f * attacker.func_213311_cf() * 2.0f + attackTarget.func_213311_cf()).toDouble()
    }
}
