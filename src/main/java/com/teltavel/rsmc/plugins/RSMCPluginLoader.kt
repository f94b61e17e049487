package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.packets.RSMCPluginUpdateMessage
import net.minecraftforge.fml.server.ServerLifecycleHooks

/**
 * The plugins are the files of the server's `rsmc_plugins` folder, kept by file name.
 */
object RSMCPluginLoader {
    private var plugins = sortedMapOf<String, String>()

    fun load() {
        val folder = ServerLifecycleHooks.getCurrentServer()?.func_71209_f("rsmc_plugins")
        plugins = folder?.listFiles()?.filter { it.isFile }?.associateTo(sortedMapOf()) { it.name to it.readText() } ?: sortedMapOf()
        LOGGER.info("Loaded {} plugins", plugins.size)
    }

    fun getUpdatePacket() = RSMCPluginUpdateMessage(plugins)
}
