package com.teltavel.rsmc.packets

import com.teltavel.rsmc.MODID
import com.teltavel.rsmc.data.RSMCData
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor

object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"

    private val channel = NetworkRegistry.newSimpleChannel(
        ResourceLocation(MODID, "main"), { PROTOCOL_VERSION }, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals)

    fun <MSG> send(target: PacketDistributor.PacketTarget, message: MSG) = channel.send(target, message)
}

/** One player's data, for every client. */
data class RSMCPlayerDataMessage(val entityId: Int, val data: RSMCData)

/** Every logged-in player's data, by entity id, for a joining client. */
data class RSMCAllPlayerDataMessage(val data: Map<Int, RSMCData>)

/** The coin values of items. */
data class CVMessage(val itemValues: Map<String, Int>)

/** The plugins, by file name, for the client. */
data class RSMCPluginUpdateMessage(val plugins: Map<String, String>)
