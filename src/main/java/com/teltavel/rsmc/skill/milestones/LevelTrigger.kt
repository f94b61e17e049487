/*
 * Fires when the changed skill is exactly at the configured level, and names that level in its
 * translated message.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.TranslationTextComponent

class LevelTrigger(private val level: Int) : MilestoneTrigger {
	override fun getMessage(): TranslationTextComponent {
		return TranslationTextComponent("info.milestone.level", level)
	}

	override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
		return skill.currentLevel == level
	}
}
