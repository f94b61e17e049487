package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent

/**
 * Fires once every skill has reached the given level.
 */
class AllSkillsTrigger(private val level: Int) : MilestoneTrigger {
	override fun getMessage(): TranslationTextComponent {
		return TranslationTextComponent("info.milestone.all_skills", level)
	}

	override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
		val skillSet = entity.getRsmc().skills
		// Fires only when this change brings the last skill to the level: the changed skill is
		// exactly at it and every skill is at or above it.
		return skill.currentLevel == level && Skills.all { skillSet[it].currentLevel >= level }
	}
}
