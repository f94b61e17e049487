/*
 * Boots the mod by class name in ExampleHost, feeds it two commands on input and checks the
 * printed transcript. Index 2 is the plugin packet built from rsmc_plugins/hello.txt. From index 4
 * on, each input line is echoed after "> " and then answered. A leading slash is accepted, and a
 * command missing its amount is printed as an error.
 */
package com.teltavel.rsmc

import net.minecraft.server.ExampleHost
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class HostTest {
    @TempDir
    lateinit var directory: File

    @Test
    fun `the example host boots the mod and runs a player's commands`() {
        File(directory, "rsmc_plugins").mkdir()
        File(directory, "rsmc_plugins/hello.txt").writeText("hi")
        val out = ByteArrayOutputStream()
        ExampleHost.run("com.teltavel.rsmc.RSMC", "/rsmcsetcoins 500\nrsmcsetcoins\n".reader().buffered(), PrintStream(out), directory)
        val lines = out.toString().lines()
        assertEquals("packet: RSMCPluginUpdateMessage(plugins={hello.txt=hi})", lines[2])
        assertEquals(
            listOf("> /rsmcsetcoins 500", "chat: You now have 500 coins", "> rsmcsetcoins", "error: Unknown or incomplete command", ""),
            lines.drop(4))
    }
}
