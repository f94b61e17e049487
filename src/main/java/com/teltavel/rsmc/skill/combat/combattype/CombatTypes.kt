package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.IterableObject

/**
 * The equipment stats that the combat types use.
 */
enum class CombatStat {
    MELEE_ACCURACY, MELEE_STRENGTH, MELEE_DEFENCE,
    RANGED_ACCURACY, RANGED_STRENGTH, RANGED_DEFENCE,
    MAGIC_ACCURACY, MAGIC_STRENGTH, MAGIC_DEFENCE
}

/**
 * The skill that one side of a combat type levels, the equipment stat it reads, and the share of
 * experience it takes (experience / split).
 */
data class CombatAttribute(val skill: SkillBase, val stat: CombatStat, val split: Double)

/**
 * Melee beats ranged, ranged beats magic, magic beats melee.
 */
object CombatTypes : IterableObject<CombatType>() {
    val melee: CombatType = register(CombatType(
        "melee", 4.0,
        CombatAttribute(Skills.ATTACK, CombatStat.MELEE_ACCURACY, 3.0),
        CombatAttribute(Skills.STRENGTH, CombatStat.MELEE_STRENGTH, 3.0),
        CombatAttribute(Skills.DEFENCE, CombatStat.MELEE_DEFENCE, 3.0),
        { ranged }, { magic }))

    val ranged: CombatType = register(CombatType(
        "ranged", 4.0,
        CombatAttribute(Skills.RANGED, CombatStat.RANGED_ACCURACY, 3.0),
        CombatAttribute(Skills.RANGED, CombatStat.RANGED_STRENGTH, 3.0),
        CombatAttribute(Skills.DEFENCE, CombatStat.RANGED_DEFENCE, 3.0),
        { magic }, { melee }))

    val magic: CombatType = register(CombatTypeMagic(
        "magic", 4.0,
        CombatAttribute(Skills.MAGIC, CombatStat.MAGIC_ACCURACY, 3.0),
        CombatAttribute(Skills.MAGIC, CombatStat.MAGIC_STRENGTH, 3.0),
        CombatAttribute(Skills.DEFENCE, CombatStat.MAGIC_DEFENCE, 3.0),
        { melee }, { ranged }))
}
