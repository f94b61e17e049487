/*
 * Builds and registers every prayer once at init, each gated by a Prayer skill level. The three
 * helpers differ only in the behaviour they attach and the overhead flag they pass.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.util.IterableObject

object Prayers : IterableObject<Prayer>() {
	init {
		//Boosts
		boost("defence_low", 1, 1.2, Skills.DEFENCE, 0.05)
		boost("strength_low", 4, 1.2, Skills.STRENGTH, 0.05)
		boost("attack_low", 7, 1.2, Skills.ATTACK, 0.05)
		boost("ranged_low", 8, 1.2, Skills.RANGED, 0.05)
		boost("magic_low", 9, 1.2, Skills.MAGIC, 0.05)

		// The boost tiers pass amounts of 0.05, 0.1 and 0.15 with den values of 1.2, 0.6 and 0.3.
		boost("defence_med", 10, 0.6, Skills.DEFENCE, 0.1)
		boost("strength_med", 13, 0.6, Skills.STRENGTH, 0.1)
		boost("attack_med", 16, 0.6, Skills.ATTACK, 0.1)

		basic("rapid_restore", 19, 3.6, PrayerRapidRestore)
		basic("rapid_heal", 22, 1.8, PrayerRapidHeal)

		boost("ranged_med", 26, 0.6, Skills.RANGED, 0.1)
		boost("magic_med", 27, 0.6, Skills.MAGIC, 0.1)

		boost("defence_high", 28, 0.3, Skills.DEFENCE, 0.15)
		boost("strength_high", 31, 0.3, Skills.STRENGTH, 0.15)
		boost("attack_high", 34, 0.3, Skills.ATTACK, 0.15)

		// Protect prayers take a CombatType and are always registered with the overhead flag set
		// to true.
		protect("magic_protect", 37, 0.3, CombatTypes.magic)
		protect("ranged_protect", 40, 0.3, CombatTypes.ranged)
		protect("melee_protect", 43, 0.3, CombatTypes.melee)

		boost("ranged_high", 44, 0.3, Skills.RANGED, 0.15)
		boost("magic_high", 45, 0.3, Skills.MAGIC, 0.15)

		// These three pass true for the overhead flag; every other basic call keeps the false
		// default.
		basic("retribution", 46, 1.2, PrayerRetribution, true)
		basic("redemption", 49, 0.6, PrayerRedemption, true)
		basic("smite", 52, 0.2, PrayerSmite, true)

		basic("preserve", 55, 1.8, PrayerPreserve)

		// Chivalry and piety cover the same three skills and differ in amount (0.2 against 0.25),
		// level and den.
		basic("chivalry", 60, 0.2, PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.2))
		basic("piety", 70, 0.15, PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.25))
		basic("rigour", 74, 0.15, PrayerMaster(arrayOf(Skills.RANGED, Skills.DEFENCE), 0.25))
		basic("augury", 77, 0.15, PrayerMaster(arrayOf(Skills.MAGIC, Skills.DEFENCE), 0.25))
	}

	/**
	 * The Prayer receives 1 / den, so a smaller den gives a larger value: den 1.2 yields about
	 * 0.833 and den 0.15 about 6.67.
	 */
	private fun boost(name: String, level: Int, den: Double, skill: SkillBase, amount: Double) = Prayer(
		name,
		SkillRequirements().require(Skills.PRAYER, level),
		1 / den,
		PrayerBoostSkill(skill, amount)
	).register()

	private fun protect(name: String, level: Int, den: Double, type: CombatType) = Prayer(
		name,
		SkillRequirements().require(Skills.PRAYER, level),
		1 / den,
		PrayerProtect(type),
		true
	).register()

	private fun basic(name: String, level: Int, den: Double, behavior: PrayerBehavior, overHead:Boolean = false) = Prayer(
		name,
		SkillRequirements().require(Skills.PRAYER, level),
		1 / den,
		behavior,
		overHead
	).register()
}
