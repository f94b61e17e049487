// Stand-in for the host: Forge's server starting event.
package net.minecraftforge.fml.event.server

import net.minecraft.server.MinecraftServer
import net.minecraftforge.eventbus.api.Event

class FMLServerStartingEvent(val server: MinecraftServer) : Event() {
    val commandDispatcher get() = server.dispatcher
}
