// Stand-in for the host: a server with one world, its players and its command tree.
package net.minecraft.server

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.fml.server.ServerLifecycleHooks
import java.io.File

class MinecraftServer(private val directory: File) {
    val world = World(false)
    val dispatcher = CommandDispatcher<CommandSource>()
    private val playerList = PlayerList()

    init {
        ServerLifecycleHooks.server = this
    }

    fun func_184103_al() = playerList
    fun func_71209_f(name: String) = File(directory, name)
}

class PlayerList {
    private val players = ArrayList<ServerPlayerEntity>()

    fun func_181057_v(): List<ServerPlayerEntity> = players

    /** Joins a player and tells the mods, as a new connection does. */
    fun login(player: ServerPlayerEntity) {
        players += player
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))
    }

    fun func_72367_e(player: ServerPlayerEntity) {
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedOutEvent(player))
        players -= player
    }
}
