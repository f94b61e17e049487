/*
 * Describes one attack style: the skill and stat behind its accuracy, power and defence, plus the
 * types it beats and loses to. calculateDamage rolls a random hit under a maximum built from
 * effective power, equipment stat bonus and passive and special boosts. getEffectivePower supplies
 * the level part and is reused by the magic subclass. splitExp divides combat experience among the
 * three attribute skills, merging shares that go to the same skill.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.floor

open class CombatType(
    override val name: String,
    val experience: Double,
    val accuracy: CombatAttribute,
    val power: CombatAttribute,
    val defence: CombatAttribute,
    getStrength: () -> CombatType,
    getWeakness: () -> CombatType
) : NamedObject {
    // lazy initialized because references between combat types
    val strength: CombatType by lazy(getStrength)
    val weakness: CombatType by lazy(getWeakness)

    val displayName: ITextComponent get() = TranslationTextComponent("combat.$name")

    open fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float, special: SpecialAttack?): Float {

        val effectivePower = getEffectivePower(attacker)
        val bonus = CombatCalculator.getStatBonus(attacker, power.stat)

        // Example: effectivePower 50 and bonus 64 give 1.3 + 5 + 6.4 + 5 = 17.7.
        val baseDamage = 1.3 + (effectivePower / 10) + (bonus / 10) + (effectivePower * bonus / 640f)
        val passive = attacker.getRsmc().equipment.getPassiveBoost(attacker, victim, power.stat)
        val active = special?.getBoost(attacker, victim, power.stat) ?: 0.0

        // Continuing the example, a passive of 0.1 and no special give floor(19.47) = 19, times 10
        // = 190, so max is always a multiple of 10.
        val max = floor(baseDamage * (1 + passive + active)).toInt() * 10

        // Returning early also keeps nextInt from getting a bound of zero or less, which it
        // rejects.
        if (max <= 1) {
            LOGGER.warn("calculated negative max damage from the following:")
            LOGGER.warn("\tattacker: $attacker")
            LOGGER.warn("\tvictim: $victim")
            LOGGER.warn("\tamount: $amount")
            LOGGER.warn("\tspecial: $special")

            LOGGER.warn("\teffectivePower: $effectivePower")
            LOGGER.warn("\tbonus: $bonus")
            LOGGER.warn("\tbaseDamage: $baseDamage")
            LOGGER.warn("\tpassive: $passive")
            LOGGER.warn("\tactive: $active")
            LOGGER.warn("\tmax: $max")

            return 1f
        }

        // nextInt(max - 1) yields 0 to max - 2, so after adding 1 the hit is uniform from 1 to max
        // - 1, e.g. 1 to 189 for max 190.
        return max
            .minus(1)
            .run { attacker.func_70681_au().nextInt(this) }
            .plus(1)
            .toFloat()
    }

    /**
     * Level times one plus the prayer bonus, plus the fighting style's power, floored. Example:
     * level 60, prayer 0.1 and style 3 give 69.0.
     */
    fun getEffectivePower(entity: LivingEntity): Double {
        val level = entity.getRsmc().skills[power.skill].effectiveLevel
        val prayer = entity.getRsmc().prayer.getBonus(entity, power.skill)

        val style = entity.getRsmc().equipment.fightingStyle.power

        return floor(level * (prayer + 1) + style)
    }

    fun splitExp(exp: Double, entity: LivingEntity) {
        val exps = HashMap<SkillBase, Double>()

        addExp(exps, accuracy, exp)
        addExp(exps, power, exp)
        addExp(exps, defence, exp)

        val skills = entity.getRsmc().skills

        // HashMap order is not fixed, so skills may receive their experience in any order.
        exps.forEach { (skill, exp) ->
            skills[skill].addXP(exp, entity)
        }
    }

    /**
     * Each attribute adds exp / split to its skill. Example: with exp 12, if accuracy and power
     * both name one skill with split 3, that skill gets 8.
     */
    private fun addExp(map: MutableMap<SkillBase, Double>, attribute: CombatAttribute, exp: Double) {
        val (skill, _, split) = attribute
        map[skill] = (map[skill] ?: 0.0) + (exp / split)
    }

}
