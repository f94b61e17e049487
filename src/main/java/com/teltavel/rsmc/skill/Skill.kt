package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.milestones.SkillMilestones
import net.minecraft.entity.LivingEntity
import kotlin.math.floor
import kotlin.math.pow

const val MAX_LEVEL = 200

/**
 * Experience needed for each level: floor(Σ_{l=1}^{L-1} floor(l + 300·2^(l/7)) / 4).
 */
private val levelExperience = DoubleArray(MAX_LEVEL + 1) { level ->
    floor((1 until level).sumOf { floor(it + 300 * 2.0.pow(it / 7.0)) } / 4)
}

fun experienceForLevel(level: Int) = levelExperience[level]

/**
 * One entity's progress in one skill.
 */
class Skill(val base: SkillBase) {
    var totalExperience = 0.0
        private set

    val currentLevel: Int get() = 1 + (2..MAX_LEVEL).count { levelExperience[it] <= totalExperience }

    val effectiveLevel: Int get() = currentLevel

    /**
     * On a level change, runs the skill's handler and, when [notify], the milestones.
     */
    fun addXP(amount: Double, entity: LivingEntity, notify: Boolean = true) {
        val oldLevel = currentLevel
        totalExperience += amount
        val newLevel = currentLevel
        if (oldLevel != newLevel) {
            base.onLevelChange(oldLevel, newLevel, entity)
            if (notify) {
                SkillMilestones.triggerMilestones(entity, this)
            }
        }
    }
}

class SkillSet {
    private val skills = Skills.associateWith(::Skill)

    operator fun get(base: SkillBase): Skill = skills.getValue(base)
}
