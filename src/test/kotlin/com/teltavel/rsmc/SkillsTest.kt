/*
 * Tests the skill registry, the experience curve, level-change handlers, milestones and
 * requirement checks through the setLevel helper. Most tests use one World(true) player. On it a
 * milestone sends chat and spawns nothing. The rocket test builds its own player in a
 * World(false). milestones filters the chat by message key so that one kind of milestone can be
 * counted.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.experienceForLevel
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.world.World
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SkillsTest {
    private val world = World(true)
    private val player = ServerPlayerEntity(world)

    private fun milestones(key: String) = player.chat.filter { it.startsWith(key) }

    @Test
    fun `28 skills are found by name, the combat ones with a second guide`() {
        assertEquals(28, Skills.count())
        assertSame(Skills.MAGIC, Skills.get("magic"))
        // There are 33 guides in all: one per skill, plus a second for each of five combat skills,
        // ranged among them.
        assertEquals(5 + 28, Skills.sumOf { it.skillGuide.guides.size })
        assertEquals(2, Skills.RANGED.skillGuide.guides.size)
    }

    @Test
    fun `levels follow the curve and a change runs the skill's handler`() {
        assertEquals(listOf(83.0, 13034431.0), listOf(experienceForLevel(2), experienceForLevel(99)))
        val maxHealth = player.func_110148_a(SharedMonsterAttributes.field_111267_a)
        player.setLevel(Skills.CONSTITUTION, 10)
        // Constitution 10 gives max health 20.
        assertEquals(20.0, maxHealth.func_111126_e())
        player.getRsmc().skills[Skills.CONSTITUTION].addXP(-1.0, player)
        // Removing a single experience point from exactly level 10 drops the skill to 9, and max
        // health follows to 18.
        assertEquals(18.0, maxHealth.func_111126_e())

        val piety = Prayers.get("piety")!!
        player.setLevel(Skills.PRAYER, 70)
        player.getRsmc().prayer.active += piety
        player.setLevel(Skills.PRAYER, 69)
        assertFalse(piety in player.getRsmc().prayer.active)
        // Dropping below piety's level 70 removes it from the active prayers and tells the player
        // the level it needs.
        assertEquals("You need level 70 prayer", player.chat.last())
    }

    @Test
    fun `a milestone spawns rockets in its colours on the server`() {
        val world = World(false)
        ServerPlayerEntity(world).setLevel(Skills.ATTACK, 10)
        val rockets = world.entities.filterIsInstance<FireworkRocketEntity>()
        assertEquals(4, rockets.size)
        val explosion = ((rockets[0].stack.func_77978_p()!!["Fireworks"] as CompoundNBT)["Explosions"] as ListNBT)[0] as CompoundNBT
        // Attack reaching 10 on a World(false) player spawns four rockets. The first rocket's
        // first explosion uses red, green and blue.
        assertArrayEquals(intArrayOf(Colors.COLOR_RED, Colors.COLOR_GREEN, Colors.COLOR_BLUE), explosion["Colors"] as IntArray)
    }

    @Test
    fun `milestones send their message on the client, and a skipped level fires nothing`() {
        // All 28 skills start at level 1, so defence 10 brings the total to 28 + 9 = 37.
        player.setLevel(Skills.DEFENCE, 10)
        // Total 37 + 13 lands on 50; then + 59 skips past 100, and strength skips its levels 10 and 50.
        player.setLevel(Skills.ATTACK, 14)
        player.setLevel(Skills.STRENGTH, 60)
        assertEquals(listOf("info.milestone.total_level 50"), milestones("info.milestone.total_level"))
        // The single level milestone is defence's 10. Attack 14 hits no milestone level, and
        // strength jumped over its own.
        assertEquals(1, milestones("info.milestone.level").size)
        assertTrue(world.entities.isEmpty())
    }

    @Test
    fun `the all-skills milestone fires once, when the last skill reaches it`() {
        // The milestone fires when the last skill reaches 25. Raising magic to 26 afterwards must
        // not fire it again.
        Skills.forEach { player.setLevel(it, 25) }
        player.setLevel(Skills.MAGIC, 26)
        assertEquals(listOf("info.milestone.all_skills 25"), milestones("info.milestone.all_skills"))
    }

    @Test
    fun `requirements tell the entity what it lacks`() {
        val requirements = SkillRequirements().require(Skills.ATTACK, 5).require(Skills.DEFENCE, 3)
        // Passing notify false keeps setLevel's milestone chat out, so the chat holds only the
        // requirement messages.
        player.setLevel(Skills.ATTACK, 5, false)
        assertFalse(requirements.checkAndNotify(player))
        // Only the unmet defence requirement is reported; the met attack requirement says nothing.
        assertEquals(listOf("You need level 3 defence"), player.chat)
        player.setLevel(Skills.DEFENCE, 3, false)
        assertTrue(requirements.checkAndNotify(player))
    }
}
