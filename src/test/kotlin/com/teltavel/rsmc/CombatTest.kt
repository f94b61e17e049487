/*
 * Tests the combat-type maths on two fresh monsters per test. It covers effective power from
 * level, prayers and fighting style; ranged and magic damage rolls; experience splitting; and the
 * prayer and combat-type registries. Damage is random, so highest rolls 2000 times with an amount
 * of 10, asserts that every roll lies in 1..max, and keeps the largest. Each test's lower bound
 * shows the rolls actually reach near the cap, not just stay under it.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.RSMCItems
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatStat
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.FightingStyle
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CombatTest {
    private val attacker = MonsterEntity(World(false))
    private val victim = MonsterEntity(attacker.field_70170_p)

    /**
     * A special attack that returns the same fixed boost for every stat, which lets a test raise
     * or cut damage by a known amount.
     */
    private fun boost(amount: Double) = object : SpecialAttack {
        override fun getBoost(attacker: LivingEntity, victim: LivingEntity, stat: CombatStat) = amount
    }

    /** The highest of many damage rolls, checking each lies in 1..[max]. */
    private fun highest(type: CombatType, max: Float, special: SpecialAttack? = null) =
        (1..2000).maxOf { type.calculateDamage(attacker, victim, 10f, special).also { assertTrue(it in 1f..max) } }

    @Test
    fun `effective power adds prayers and the fighting style`() {
        // Strength level 60 alone gives power 60.
        attacker.setLevel(Skills.STRENGTH, 60)
        assertEquals(60.0, CombatTypes.melee.getEffectivePower(attacker))
        attacker.getRsmc().equipment.fightingStyle = FightingStyle.AGGRESSIVE
        attacker.getRsmc().prayer.active += listOf(Prayers.get("strength_low")!!, Prayers.get("attack_low")!!)
        assertEquals(66.0, CombatTypes.melee.getEffectivePower(attacker))
        // Piety is added while both low prayers stay active, so 81 is the result of all three
        // prayers combined with the aggressive style.
        attacker.getRsmc().prayer.active += Prayers.get("piety")!!
        assertEquals(81.0, CombatTypes.melee.getEffectivePower(attacker))
    }

    @Test
    fun `ranged damage follows level, equipment and a special attack`() {
        attacker.setLevel(Skills.RANGED, 50)
        attacker.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack(RSMCItems.shortbow))
        // 1.3 + 5 + 6.4 + 5 = 17.7: a max of 170, doubled to 350 by the special attack.
        assertTrue(highest(CombatTypes.ranged, 169f) > 150f)
        // With boost 1.0 the best roll must pass the unboosted cap of 169, which proves the boost
        // raises the maximum and not just the average.
        assertTrue(highest(CombatTypes.ranged, 349f, boost(1.0)) > 169f)
        // A boost of -0.95 shrinks the maximum so far that every roll sits on the floor of 1, and
        // the range check in highest still enforces that floor.
        assertEquals(1f, highest(CombatTypes.ranged, 1f, boost(-0.95)))
    }

    @Test
    fun `magic damage scales the amount`() {
        attacker.setLevel(Skills.MAGIC, 150)
        // sqrt(3²) / 2 + 1 = 2.5 times 10.
        assertTrue(highest(CombatTypes.magic, 24f) > 20f)
        // An amount of 0 gives 0, escaping the floor. An amount of 0.3 times 2.5 is 0.75, yet the
        // result is 1, so small positive damage is raised to 1.
        assertEquals(0f, CombatTypes.magic.calculateDamage(attacker, victim, 0f, null))
        assertEquals(1f, CombatTypes.magic.calculateDamage(attacker, victim, 0.3f, null))
    }

    @Test
    fun `experience is split among the type's skills`() {
        // For ranged, 12 experience splits 2:1, giving 8 to ranged and 4 to defence.
        CombatTypes.ranged.splitExp(12.0, attacker)
        assertEquals(8.0, attacker.getRsmc().skills[Skills.RANGED].totalExperience)
        assertEquals(4.0, attacker.getRsmc().skills[Skills.DEFENCE].totalExperience)
    }

    @Test
    fun `prayers and combat types are registered`() {
        assertEquals(28, Prayers.count())
        val piety = Prayers.get("piety")!!
        // Piety's drain is stored as the reciprocal of 0.15, about 6.67.
        assertEquals(1 / 0.15, piety.drain)
        assertEquals(listOf(false, true, true), listOf(piety, Prayers.get("melee_protect")!!, Prayers.get("smite")!!).map { it.overHead })
        attacker.setLevel(Skills.PRAYER, 69)
        // Prayer 69 fails piety's requirement, which the skills test places at level 70.
        assertFalse(piety.requirements.checkAndNotify(attacker))
        // Read in the registry's iteration order, every combat type appears exactly once as a
        // strength and once as a weakness.
        assertEquals(listOf(CombatTypes.ranged, CombatTypes.magic, CombatTypes.melee), CombatTypes.map { it.strength })
        assertEquals(listOf(CombatTypes.magic, CombatTypes.melee, CombatTypes.ranged), CombatTypes.map { it.weakness })
    }
}
