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
		// This is a threshold, not an exact match, so it stays true on every later call while all
		// skills are at or above level.
		return Skills.all { skillSet[it].currentLevel >= level }
	}
}
