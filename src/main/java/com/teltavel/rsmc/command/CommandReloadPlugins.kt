/*
 * The /rsmcreloadplugins command reads the plugin folder again and pushes the result to all
 * connected clients, so the server and the clients hold the same plugin map.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Reloads the plugins and sends them to every player.
 */
object CommandReloadPlugins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.func_197057_a("rsmcreloadplugins").executes {
            val player = it.source.func_197035_h()
            RSMCPluginLoader.load()
            // This runs after load() so that the packet carries the newly read map.
            // PacketDistributor.ALL addresses every connected client.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPluginLoader.getUpdatePacket())
            player.func_145747_a(StringTextComponent("Reloaded the plugins"))
            Command.SINGLE_SUCCESS
        })
    }
}
