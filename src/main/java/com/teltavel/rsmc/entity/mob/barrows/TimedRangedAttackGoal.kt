/*
 * Makes a mob holding a RangedWeapon chase its target until it is within range and has been seen
 * for 20 ticks in a row, then stops and strafes around it. A signed counter of consecutive ticks
 * with or without sight gates the switch, and strafingTime counts strafing ticks so that the
 * circle and back-off directions can randomly flip every 20 of them. Every tick, whatever the
 * range, the held weapon is used through RangedWeaponHelper with a TargetedProjectileHeading aim.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.TargetedProjectileHeading
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RangedWeaponHelper

import java.util.EnumSet

import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.item.ItemStack

class TimedRangedAttackGoal(private val entity: MonsterEntity, private val moveSpeedAmp: Double, maxAttackDistanceIn: Float): Goal() {
    /**
     * Kept squared so it compares directly with squared distances: a 15 block range gives 225.
     */
    private val maxAttackDistanceSq: Float = maxAttackDistanceIn * maxAttackDistanceIn
    private var attackTime = -1
    private var seeTime = 0
    private var strafingClockwise = false
    private var strafingBackwards = false
    private var strafingTime = -1
    private val aimingStrategy = TargetedProjectileHeading(entity)

    init {
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
     */
    override fun func_75250_a(): Boolean {
        if (entity.func_70638_az() == null) {
            return false
        } else {
            return !getRangedWeapon().func_190926_b()
        }
    }

    /**
     * Prefers the main hand, falls back to the off hand, and returns the empty stack when neither
     * holds a RangedWeapon.
     */
    private fun getRangedWeapon(): ItemStack {
        val mainHand = entity.func_184614_ca()
        if (mainHand.func_77973_b() is RangedWeapon) {
            return mainHand
        }
        val offHand = entity.func_184592_cb()
        if (offHand.func_77973_b() is RangedWeapon) {
            return offHand
        }
        return ItemStack.field_190927_a
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    override fun func_75253_b(): Boolean {
        // Keeps running while the start check passes or the navigator check is false, but never
        // without a ranged weapon in hand.
        return (func_75250_a() || !entity.func_70661_as().func_75500_f()) && !getRangedWeapon().func_190926_b()
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    override fun func_75249_e() {
        entity.func_213395_q(true)
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    override fun func_75251_c() {
        entity.func_213395_q(false)
        seeTime = 0
        attackTime = -1
        entity.func_184602_cy()
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    override fun func_75246_d() {
        val target = entity.func_70638_az() ?: return
        val distToTargetSqr = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        val canSee = entity.func_70635_at().func_75522_a(target)
        val seeTimeActive = seeTime > 0
        // seeTime is positive while the target is seen and negative while it is not; a change in
        // sight first resets it to 0, so 20 means 20 unbroken seen ticks.
        if (canSee != seeTimeActive) {
            this.seeTime = 0
        }
        this.seeTime += if (canSee) 1 else -1
        if (distToTargetSqr <= maxAttackDistanceSq && this.seeTime >= 20) {
            entity.func_70661_as().func_75499_g()
            ++this.strafingTime
        } else {
            entity.func_70661_as().func_75497_a(target, moveSpeedAmp)
            this.strafingTime = -1
        }

        updateStrafePattern()
        if (strafingTime > -1) {
            // Past 75% of the squared range the mob moves forward, under 25% it backs off, and
            // between those it keeps its last choice: for 225 the limits are 168.75 and 56.25.
            if (distToTargetSqr > maxAttackDistanceSq * 0.75) {
                strafingBackwards = false
            } else if (distToTargetSqr < maxAttackDistanceSq * 0.25) {
                strafingBackwards = true
            }
            // Moves at 0.5 forward or back and 0.5 to one side, the side set by strafingClockwise.
            entity.func_70605_aq().func_188488_a(if (strafingBackwards) -0.5f else 0.5f, if (strafingClockwise) 0.5f else -0.5f)
            entity.func_70625_a(target, 30.0F, 30.0F)
        } else {
            entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F)
        }

        RangedWeaponHelper.useAttack(getRangedWeapon(), entity, entity.field_70170_p, aimingStrategy)
    }

    /**
     * After 20 strafing ticks, each direction flips with a 30% chance, and the count restarts from
     * 0.
     */
    private fun updateStrafePattern() {
        if (strafingTime >= 20) {
            if (entity.func_70681_au().nextDouble() < 0.3) {
                strafingClockwise = !strafingClockwise
            }
            if (entity.func_70681_au().nextDouble() < 0.3) {
                strafingBackwards = !strafingBackwards
            }
            this.strafingTime = 0
        }
    }
}
