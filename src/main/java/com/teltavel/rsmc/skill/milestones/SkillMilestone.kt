/*
 * Pairs a trigger with a set of rocket colours. attemptTrigger does nothing unless the trigger's
 * test passes for the given entity and skill.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.FireworkHelper
import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents

class SkillMilestone(private val colors: IntArray, private val trigger: MilestoneTrigger) {
    fun attemptTrigger(entity: LivingEntity, skill: Skill) {
        if (!trigger.shouldTrigger(entity, skill))
            return

        val world = entity.field_70170_p
        // Centred half a block off the entity position; the last factor ranges from 1.0 up to 1.5.
        world.func_184134_a(entity.field_70165_t + 0.5, entity.field_70163_u + 0.5, entity.field_70161_v + 0.5, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 2f, 0.5f * world.field_73012_v.nextFloat() + 1f, false)

        // Only one branch runs per call: the message when the world flag is set, the rocket
        // otherwise.
        if (world.field_72995_K) {
            entity.func_145747_a(trigger.getMessage())
        } else {
            val milestoneRocket = FireworkHelper.makeFirework(0, 1, 2, 1, *colors)
            FireworkHelper.spawnRocketsAtEntity(entity, world, milestoneRocket)
        }
    }
}
