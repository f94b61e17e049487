/*
 * Test helpers. setLevel reaches a level by adding the experience difference through addXP, so
 * handlers and milestones run as they would in play. chat reads back the text components the
 * player was sent.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.experienceForLevel
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.text.ITextComponent

fun LivingEntity.setLevel(skill: SkillBase, level: Int, notify: Boolean = true) =
    getRsmc().skills[skill].let { it.addXP(experienceForLevel(level) - it.totalExperience, this, notify) }

/** The chat the player was sent, as text. */
val ServerPlayerEntity.chat get() = sent.filterIsInstance<ITextComponent>().map { it.func_150254_d() }
