/*
 * Fires when the sum of the entity's current levels over all skills equals the configured total,
 * whichever skill changed.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent

class TotalLevelTrigger(private val level: Int) : MilestoneTrigger {
	override fun getMessage(): TranslationTextComponent {
		return TranslationTextComponent("info.milestone.total_level", level)
	}

	override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
		val skillSet = entity.getRsmc().skills
		// Equality only: a total moving from 249 to 251 skips the 250 milestone.
		val totalLevel = Skills.sumBy { skillSet[it].currentLevel }
		return totalLevel == level
	}
}
