package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.skill.combat.combattype.CombatStat
import net.minecraft.entity.LivingEntity

/**
 * A weapon's special attack, handed to the damage calculation by whoever performs it.
 */
interface SpecialAttack {
    /** The extra share of damage this attack gives, e.g. 0.5 for half as much again. */
    fun getBoost(attacker: LivingEntity, victim: LivingEntity, stat: CombatStat): Double
}
