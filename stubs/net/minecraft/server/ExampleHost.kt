// Stand-in for the host: an example server doing the game's part. It constructs the mod class named
// on its command line as Forge would, posts the setup and server-starting events, logs a player in,
// runs each input line as that player's command, prints all the player is sent, and logs it out.
package net.minecraft.server

import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.command.CommandSource
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.text.ITextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.server.FMLServerStartingEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.ForgeRegistries
import java.io.BufferedReader
import java.io.File
import java.io.PrintStream

object ExampleHost {
    @JvmStatic
    fun main(args: Array<String>) = run(args[0], System.`in`.bufferedReader(), System.out, File("."))

    fun run(modClass: String, input: BufferedReader, out: PrintStream, directory: File) {
        val mod = Class.forName(modClass)
        require(mod.isAnnotationPresent(Mod::class.java)) { "$modClass is no @Mod class" }
        mod.getConstructor().newInstance()
        FMLJavaModLoadingContext.get().modEventBus.post(RegistryEvent.Register(ForgeRegistries.ITEMS))
        val server = MinecraftServer(directory)
        MinecraftForge.EVENT_BUS.post(FMLServerStartingEvent(server))

        val player = ServerPlayerEntity(server.world)
        fun printSent() {
            player.sent.forEach { out.println(if (it is ITextComponent) "chat: ${it.func_150254_d()}" else "packet: $it") }
            player.sent.clear()
        }
        server.func_184103_al().login(player)
        printSent()
        for (line in input.lineSequence().filter { it.isNotBlank() }) {
            out.println("> $line")
            try {
                server.dispatcher.execute(line.trim().removePrefix("/"), CommandSource(player))
            } catch (e: CommandSyntaxException) {
                out.println("error: ${e.message}")
            }
            printSent()
        }
        server.func_184103_al().func_72367_e(player)
    }
}
