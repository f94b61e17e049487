/*
 * Tests the mod's mob goals and armour model on monsters in one world per test instance. The
 * attacker's target is set at construction, read back as target, and moved before each check of
 * whether a goal would start. Goal.tick runs the goal's update and then advances game time. Goals
 * that time their attacks by game time therefore see exactly one tick pass per call.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.entity.mob.barrows.TeleportToTarget
import com.teltavel.rsmc.entity.mob.barrows.TimedMeleeAttackGoal
import com.teltavel.rsmc.entity.mob.barrows.TimedRangedAttackGoal
import com.teltavel.rsmc.item.RSMCItems
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.item.ArmorStandEntity
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.entity.projectile.ArrowEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.math.Rotations
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import kotlin.math.sqrt

class MobsTest {
    private val world = World(false)
    private val attacker = MonsterEntity(world).also { it.func_70624_b(MonsterEntity(world)) }
    private val target = attacker.func_70638_az()!!

    /**
     * Game time rises after each update, so the first update of every call sees the time the test
     * set.
     */
    private fun Goal.tick(times: Int) = repeat(times) {
        func_75246_d()
        world.gameTime++
    }

    /**
     * Puts the shortbow in the attacker's main hand. Both timed goals behave differently with it.
     */
    private fun hold() = attacker.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack(RSMCItems.shortbow))

    @Test
    fun `a still monster teleports beside its target`() {
        val goal = TeleportToTarget(attacker)
        target.func_70107_b(1.0, 0.0, 0.0)
        assertFalse(goal.func_75250_a())
        attacker.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0)
        // With the attribute field_111263_d set to 0 through func_111128_a, the goal starts; at
        // the default value it did not.
        assertTrue(goal.func_75250_a())
        val offsets = (1..40).flatMap {
            goal.func_75249_e()
            listOf(attacker.field_70165_t - 1.0, attacker.field_70161_v)
        }
        // Every run places the attacker diagonally from the target at (1, 0, 0). Its x and z
        // offsets round to ±1.43, and the largest is exactly sqrt(2.04) ≈ 1.428.
        assertEquals(setOf(-1.43, 1.43), offsets.map { Math.round(it * 100) / 100.0 }.toSet())
        assertEquals(sqrt(2.04), offsets.maxOf { it }, 1e-6)
    }

    @Test
    fun `a melee monster starts with a path and attacks once per attack time`() {
        val goal = TimedMeleeAttackGoal(attacker, 1.0, true)
        world.gameTime = 20
        target.func_70107_b(40.0, 0.0, 0.0)
        assertFalse(goal.func_75250_a())
        world.gameTime = 40
        target.func_70107_b(1.0, 0.0, 0.0)
        // At game time 40 and distance 1 the goal starts. At time 20 and distance 40 it did not.
        assertTrue(goal.func_75250_a())
        goal.func_75249_e()
        // Two health a hit: 48 ticks apart empty-handed, 20 with the shortbow once ranged reaches 10.
        goal.tick(100)
        // Losing 6 health over the first 100 ticks means three hits of 2.
        assertEquals(14f, target.health)
        hold()
        goal.tick(100)
        // Holding the shortbow with ranged below 10 gives no hits at all over 100 ticks.
        assertEquals(14f, target.health)
        attacker.setLevel(Skills.RANGED, 10)
        goal.tick(100)
        // At ranged 10, 100 ticks with one hit every 20 give five hits: 14 − 5 × 2 = 4.
        assertEquals(4f, target.health)
    }

    @Test
    fun `a ranged monster approaches, strafes and shoots at its target`() {
        val goal = TimedRangedAttackGoal(attacker, 1.0, 15f)
        target.func_70107_b(10.0, 0.0, 0.0)
        assertFalse(goal.func_75250_a())
        hold()
        // The goal starts only once a bow is held.
        assertTrue(goal.func_75250_a())
        goal.tick(19)
        assertFalse(attacker.func_70661_as().func_75500_f())
        assertEquals(0f, attacker.func_70605_aq().strafe)
        goal.tick(1)
        // func_75500_f turns true only on the 20th tick. The attacker then moves forward at 0.5
        // and strafes at -0.5, with the target at 10 inside the range of 15.
        assertTrue(attacker.func_70661_as().func_75500_f())
        assertEquals(0.5f to -0.5f, attacker.func_70605_aq().let { it.forward to it.strafe })
        goal.tick(21)
        val arrows = world.entities.filterIsInstance<ArrowEntity>()
        assertEquals(3, arrows.size)
        val motion = arrows[0].func_213322_ci()
        // The first arrow's motion is above 1.5 along the x axis and exactly 0 along z, matching a
        // target placed straight along +x.
        assertTrue(motion.field_72450_a > 1.5 && motion.field_72449_c == 0.0)
    }

    @Test
    fun `the armour model builds its parts and poses them on an armour stand`() {
        val model = BaseCustomArmorModel(0.5f, 64, 64)
        val head = model.field_78116_c.field_78804_l.single()
        // Inflation 0.5 grows each box by 0.5 on every side, so the head spans 9 units across both
        // axes: -4.5 to 4.5 and -8.5 to 0.5.
        assertEquals(listOf(-4.5f, -8.5f, 4.5f, 0.5f), listOf(head.field_78252_a, head.field_78250_b, head.field_78248_d, head.field_78249_e))
        val arm = model.field_178723_h
        // The arm's edges include the part's own offset, -8.5 to -3.5, which gives a span of 5.
        assertEquals(listOf(-8.5f, -3.5f), arm.field_78804_l.single().let { listOf(arm.field_78800_c + it.field_78252_a, arm.field_78800_c + it.field_78248_d) })

        val stand = ArmorStandEntity(world)
        stand.headRotation = Rotations(90f, 0f, 0f)
        stand.rightArmRotation = Rotations(0f, 180f, 0f)
        model.func_212844_a_(stand, 0f, 0f, 0f, 0f, 0f, 0.0625f)
        assertEquals(Math.PI / 2, model.field_178720_f.field_78795_f.toDouble(), 1e-6)
        // The stand's rotations in degrees come back in radians: 90 becomes π/2 and 180 becomes π.
        assertEquals(Math.PI, model.field_178723_h.field_78796_g.toDouble(), 1e-6)
        assertEquals(listOf(1.9f, 11f), listOf(model.field_178722_k.field_78800_c, model.field_178722_k.field_78797_d))
    }
}
