/*
 * Holds minimum skill levels and checks an entity's current levels against them, sending the
 * entity a chat message for each level it lacks.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.StringTextComponent

class SkillRequirements {
    /**
     * Insertion order fixes the order of the messages. Requiring the same skill twice keeps only
     * the last level.
     */
    private val levels = LinkedHashMap<SkillBase, Int>()

    fun require(skill: SkillBase, level: Int) = apply { levels[skill] = level }

    /**
     * True when the entity has every level; otherwise tells it each level it lacks.
     */
    fun checkAndNotify(entity: LivingEntity): Boolean {
        val skills = entity.getRsmc().skills
        // Every requirement is checked, not just the first failing one. An empty set of
        // requirements always passes.
        val missing = levels.filter { (skill, level) -> skills[skill].currentLevel < level }
        missing.forEach { (skill, level) -> entity.func_145747_a(StringTextComponent("You need level $level ${skill.name}")) }
        return missing.isEmpty()
    }
}
