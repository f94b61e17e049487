/*
 * Runs the mod's commands through a server dispatcher as a logged-in player and checks the pair of
 * integer result and chat reply. A result of 1 means success; 0 means the argument was rejected,
 * and it normally comes with a message. The server and player are lazy because JUnit injects the
 * TempDir field after construction. A field initializer would therefore see no directory. Each
 * test still gets its own fresh server, command registration and player.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.command.RSMCCommands
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.RSMCItems
import com.teltavel.rsmc.packets.RSMCPluginUpdateMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.experienceForLevel
import net.minecraft.command.CommandSource
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class CommandsTest {
    @TempDir
    lateinit var directory: File
    private val server by lazy { MinecraftServer(directory).also { RSMCCommands.register(it.dispatcher) } }
    /**
     * Logged in through the same func_184103_al login that the reload test uses for its second
     * player, so both appear among the server's players.
     */
    private val player by lazy { ServerPlayerEntity(server.world).also(server.func_184103_al()::login) }
    private val skills get() = player.getRsmc().skills

    /** Runs the command as the player: its result and the chat it sent back. */
    private fun run(command: String): Pair<Int, List<String>> {
        // Clearing sent first limits the reply to this command. The left side of the pair runs
        // before chat is read, so chat sees everything execute sent.
        player.sent.clear()
        return server.dispatcher.execute(command, CommandSource(player)) to player.chat
    }

    @Test
    fun `set level moves the skill to the level's experience`() {
        // Skill names match regardless of case: WILL here and will below both work, and the reply
        // uses lower case.
        assertEquals(1 to listOf("Set will to level 20"), run("rsmcsetlevel WILL 20"))
        assertEquals(experienceForLevel(20), skills[Skills.WILL].totalExperience)
        // An unknown skill or a non-numeric level returns 0 with a message instead of throwing.
        // The level message states the valid range, 1 to 200.
        assertEquals(0 to listOf("Unknown skill cooking2"), run("rsmcsetlevel cooking2 5"))
        assertEquals(0 to listOf("Invalid level lots; must be 1 to 200"), run("rsmcsetlevel will lots"))
    }

    @Test
    fun `legacy transfers move experience between allowed pairs`() {
        run("rsmcsetlevel will 20")
        // On this curve experienceForLevel(20) is 4470, so moving 100 to magic leaves 4370 of will
        // to transfer.
        assertEquals(1 to listOf("You have 4370.0 remaining to transfer"), run("rsmclegacy will magic 100"))
        run("rsmcsetlevel sight 10")
        // The word all moves the whole of sight's experience to ranged, leaving 0.0.
        assertEquals(1 to listOf("You have 0.0 remaining to transfer"), run("rsmclegacy sight ranged all"))
        // Transfers are allowed only between listed pairs. Magic to will, the reverse of the pair
        // used above, is refused.
        assertEquals(0 to listOf("Cannot transfer exp from magic to will"), run("rsmclegacy magic will 5"))
        assertEquals(0 to listOf("Invalid amount lots; must be number or all"), run("rsmclegacy will magic lots"))
        // NaN is refused even though it parses as a double.
        assertEquals(0 to listOf("Invalid amount NaN; must be number or all"), run("rsmclegacy will magic NaN"))
        // An unknown source skill returns 0 and sends no chat at all, unlike set level's
        // unknown-skill message.
        assertEquals(0 to emptyList<String>(), run("rsmclegacy cheese magic 5"))
        // The refused transfers changed nothing. Magic holds only the 100 moved earlier, and
        // ranged holds exactly what sight had at level 10.
        assertEquals(listOf(100.0, experienceForLevel(10)), listOf(Skills.MAGIC, Skills.RANGED).map { skills[it].totalExperience })
    }

    @Test
    fun `set coins sets the player's coins`() {
        assertEquals(1 to listOf("You now have 500 coins"), run("rsmcsetcoins 500"))
        // A bad amount keeps the earlier 500, which is stored as a Long.
        assertEquals(0 to listOf("Invalid amount lots; must be a number"), run("rsmcsetcoins lots"))
        assertEquals(500L, player.getRsmc().coins)
    }

    @Test
    fun `trim and charm mark the held cape`() {
        // With nothing in hand, both commands refuse.
        assertEquals(0 to listOf("You must hold a cape"), run("rsmctrim"))
        assertEquals(0 to listOf("You must hold a cape"), run("rsmccharm"))
        val cape = ItemStack(RSMCItems.capes.getValue(Skills.MAGIC))
        player.func_184201_a(EquipmentSlotType.MAINHAND, cape)
        assertEquals(1 to listOf("Your cape is now trimmed"), run("rsmctrim"))
        assertEquals(1 to listOf("Your cape is now charmed"), run("rsmccharm"))
        // Both flags end up as boolean tags named trimmed and charmed on the held stack. These are
        // the same tags the cape layer test sets to get trim and charm layers.
        assertTrue(cape.func_77978_p()!!.let { it.func_74767_n("trimmed") && it.func_74767_n("charmed") })
    }

    @Test
    fun `reload plugins sends every player the plugins`() {
        // The second player never runs a command. It should receive exactly the update and nothing
        // else.
        val other = ServerPlayerEntity(server.world).also(server.func_184103_al()::login)
        File(directory, "rsmc_plugins").mkdir()
        // Each file under rsmc_plugins in the server directory becomes one entry of a
        // name-to-content map.
        File(directory, "rsmc_plugins/shop.txt").writeText("coins")
        assertEquals(1 to listOf("Reloaded the plugins"), run("rsmcreloadplugins"))
        val update = RSMCPluginUpdateMessage(mapOf("shop.txt" to "coins"))
        assertEquals(listOf(update), other.sent)
        // The sender may also have been sent chat, so for it only membership is checked.
        assertTrue(update in player.sent)
    }
}
