/*
 * Overrides the damage roll for magic. The incoming amount is scaled by a factor built from
 * effective power and stat bonus, then by passive and special boosts, and the hit is rolled
 * uniformly below that maximum. An incoming amount of zero or less deals no damage.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.entity.LivingEntity
import kotlin.math.sqrt

class CombatTypeMagic(
    name: String,
    experience: Double,
    accuracy: CombatAttribute,
    power: CombatAttribute,
    defence: CombatAttribute,
    getStrength: () -> CombatType,
    getWeakness: () -> CombatType
) : CombatType(name, experience, accuracy, power, defence, getStrength, getWeakness) {
    override fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float, special: SpecialAttack?): Float {
        if (amount <= 0f) {
            return 0f
        }

        val base = getEffectivePower(attacker) / 50
        val bonus = CombatCalculator.getStatBonus(attacker, power.stat) / 100.0
        // Power and bonus combine as a vector length. Example: effective power 100 gives base 2,
        // stat bonus 150 gives 1.5, sqrt(4 + 2.25) = 2.5, so the increase is 2.25.
        val increase = sqrt(base * base + bonus * bonus).toFloat() / 2 + 1
        val passive = attacker.getRsmc().equipment.getPassiveBoost(attacker, victim, power.stat)
        val active = special?.getBoost(attacker, victim, power.stat) ?: 0.0

        // uniform random damage from 1 up to max - 1
        val max = (amount * increase * (1 + passive + active)).toInt()
        // Guards nextInt from a bound of zero or less.
        if (max <= 1) {
            return 1f
        }
        return max
            .minus(1)
            .run { attacker.func_70681_au().nextInt(this) }
            .plus(1)
            .toFloat()
    }
}
