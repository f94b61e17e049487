/*
 * Defines prayers and the entity's set of active ones. PrayerData.getBonus sums the boost that
 * each active prayer's behaviour gives a skill. Only PrayerBoostSkill and PrayerMaster override
 * the boost, so every other behaviour keeps the default of 0.0.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.entity.LivingEntity

class Prayer(
    override val name: String,
    val requirements: SkillRequirements,
    val drain: Double,
    val behavior: PrayerBehavior,
    val overHead: Boolean = false
) : NamedObject

/**
 * What an active prayer does.
 */
interface PrayerBehavior {
    /** The share by which this prayer raises [skill]. */
    fun getBoost(entity: LivingEntity, skill: SkillBase) = 0.0
}

class PrayerBoostSkill(private val skill: SkillBase, private val amount: Double) : PrayerBehavior {
    /**
     * The parameter shadows the field, so this.skill refers to the skill the prayer raises.
     */
    override fun getBoost(entity: LivingEntity, skill: SkillBase) = if (skill == this.skill) amount else 0.0
}

class PrayerMaster(private val skills: Array<SkillBase>, private val amount: Double) : PrayerBehavior {
    /**
     * The boost applies to any skill listed in the array.
     */
    override fun getBoost(entity: LivingEntity, skill: SkillBase) = if (skill in skills) amount else 0.0
}

/**
 * This behaviour uses the default boost of 0.0.
 */
class PrayerProtect(val type: CombatType) : PrayerBehavior

object PrayerRapidRestore : PrayerBehavior
object PrayerRapidHeal : PrayerBehavior
object PrayerRetribution : PrayerBehavior
object PrayerRedemption : PrayerBehavior
object PrayerSmite : PrayerBehavior
object PrayerPreserve : PrayerBehavior

/**
 * An entity's active prayers.
 */
class PrayerData {
    /**
     * The set keeps activation order and refuses duplicates. prayerLevelChange removes prayers
     * from it when their requirements stop being met.
     */
    val active = LinkedHashSet<Prayer>()

    /**
     * Boosts add up. For example, active boosts of 0.1 and 0.15 to the same skill give 0.25, and
     * no active prayers give 0.0.
     */
    fun getBonus(entity: LivingEntity, skill: SkillBase) = active.sumOf { it.behavior.getBoost(entity, skill) }
}
