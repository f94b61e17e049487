/*
 * A milestone condition: a test on the entity and the changed skill, plus a message.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent

interface MilestoneTrigger {
	fun getMessage(): ITextComponent
	fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean
}
