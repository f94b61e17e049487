/*
 * Holds a fixed list of milestones, built once at init, and checks every one of them against each
 * skill change passed to triggerMilestones. Each trigger kind gets its own three-colour rocket
 * palette.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.Skill
import net.minecraft.entity.LivingEntity

object SkillMilestones {
	private val milestones = ArrayList<SkillMilestone>()

	private val levelColors = intArrayOf(Colors.COLOR_RED, Colors.COLOR_GREEN, Colors.COLOR_BLUE)
	private val totalColors = intArrayOf(Colors.COLOR_YELLOW, Colors.COLOR_MAGENTA, Colors.COLOR_CYAN)
	private val allSkillsColors = intArrayOf(Colors.COLOR_ORANGE, Colors.COLOR_BLACK, Colors.COLOR_WHITE)


	init {
		// Eighteen milestones in all: 5 single-skill levels, 7 totals and 6 all-skill levels.
		listOf(10, 50, 100, 150, 200).forEach(this::skill)
		listOf(50, 100, 250, 500, 1000, 2000, 5000).forEach(this::total)
		listOf(25, 50, 75, 100, 150, 200).forEach(this::all)
	}

	private fun skill(level: Int) {
		addMilestone(levelColors, LevelTrigger(level))
	}

	private fun total(level: Int) {
		addMilestone(totalColors, TotalLevelTrigger(level))
	}

	private fun all(level: Int) {
		addMilestone(allSkillsColors, AllSkillsTrigger(level))
	}

	private fun addMilestone(colors: IntArray, trigger: MilestoneTrigger) {
		milestones.add(SkillMilestone(colors, trigger))
	}

	fun triggerMilestones(entity: LivingEntity, skill: Skill) {
		// Each milestone is tested on its own, so one change can fire several, e.g. a skill
		// reaching 50 while the total also hits 50.
		milestones.forEach { it.attemptTrigger(entity, skill) }
	}
}
