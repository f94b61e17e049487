/*
 * Builds the fixed set of skills as a singleton registry. Each skill is created through one
 * helper, which passes it to the inherited register call and gives it an overview guide keyed by
 * the skill name. Properties and the init block run top to bottom, so register is called in
 * declaration order, and every skill exists before init appends a shared fighting-styles guide to
 * five combat skills.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.guide.SkillOverviewGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import com.teltavel.rsmc.util.IterableObject
import net.minecraft.entity.LivingEntity

object Skills : IterableObject<SkillBase>() {
    /**
     * The overview guide is added right after registration, so it comes before any guide added
     * later. onLevelChange falls back to defaultLevelChange; only constitution and prayer pass
     * their own handler.
     */
    private fun skill(
        name: String,
        colors: Pair<Int, Int>,
        coordinates: Pair<Int, Int>,
        index: Int,
        onLevelChange: (Int, Int, LivingEntity) -> Unit = defaultLevelChange
    ): SkillBase {
        val skill = register(SkillBase(name, colors, coordinates, index, onLevelChange))
        skill.skillGuide.addGuide(SkillOverviewGuide(skill, "guide.$name.overview"))
        return skill
    }

    /**
     * Indexes 0 to 27 are each used exactly once. For most skills the index is the second
     * coordinate times three plus the first, e.g. STRENGTH at 0 to 1 gives 3 and SMITHING at 0 to
     * 5 gives 15.
     */
    val ATTACK = skill("attack", Colors.Skill.attack, 0 to 0, 0)
    val STRENGTH = skill("strength", Colors.Skill.strength, 0 to 1, 3)
    val DEFENCE = skill("defence", Colors.Skill.defence, 0 to 2, 6)
    val RANGED = skill("ranged", Colors.Skill.ranged, 1 to 0, 1)
    val SIGHT = skill("sight", Colors.Skill.sight, 1 to 1, 4)
    val EVASION = skill("evasion", Colors.Skill.evasion, 1 to 2, 7)
    val MAGIC = skill("magic", Colors.Skill.magic, 2 to 0, 2)
    val WILL = skill("will", Colors.Skill.will, 2 to 1, 5)
    val WARDING = skill("warding", Colors.Skill.warding, 2 to 2, 8)
    val CONSTITUTION = skill("constitution", Colors.Skill.constitution, 0 to 3, 9, constitutionLevelChange)
    val PRAYER = skill("prayer", Colors.Skill.prayer, 1 to 3, 10, prayerLevelChange)
    val SUMMONING = skill("summoning", Colors.Skill.summoning, 2 to 3, 11)
    val MINING = skill("mining", Colors.Skill.mining, 0 to 4, 12)
    val SMITHING = skill("smithing", Colors.Skill.smithing, 0 to 5, 15)
    val HUNTER = skill("hunter", Colors.Skill.hunter, 0 to 6, 18)
    val CRAFTING = skill("crafting", Colors.Skill.crafting, 0 to 7, 21)
    val SLAYER = skill("slayer", Colors.Skill.slayer, 0 to 8, 24)
    val WOODCUTTING = skill("woodcutting", Colors.Skill.woodcutting, 1 to 4, 13)
    val FIREMAKING = skill("firemaking", Colors.Skill.firemaking, 1 to 5, 16)
    val FLETCHING = skill("fletching", Colors.Skill.fletching, 1 to 6, 19)
    val CONSTRUCTION = skill("construction", Colors.Skill.construction, 1 to 7, 22)
    val THIEVING = skill("thieving", Colors.Skill.thieving, 1 to 9, 27)
    val FARMING = skill("farming", Colors.Skill.farming, 2 to 4, 14)
    val HERBLORE = skill("herblore", Colors.Skill.herblore, 2 to 5, 17)
    val FISHING = skill("fishing", Colors.Skill.fishing, 2 to 6, 20)
    val COOKING = skill("cooking", Colors.Skill.cooking, 2 to 7, 23)
    val RUNECRAFTING = skill("runecrafting", Colors.Skill.runecrafting, 2 to 8, 26)
    val AGILITY = skill("agility", Colors.Skill.agility, 1 to 8, 25)

    /**
     * Runs after every skill property above is assigned, so each combat skill already holds its
     * overview guide and the fighting-styles guide is added after it.
     */
    init {
        val combatStyles = arrayOf(ATTACK, STRENGTH, DEFENCE, RANGED, MAGIC)
        combatStyles.forEach { skill ->
            val guide = TitledBasicGuide("guide.combat.fighting_styles.title", skill.skillIcon, "guide.combat.fighting_styles.description")
            skill.skillGuide.addGuide(guide)
        }
    }
}
