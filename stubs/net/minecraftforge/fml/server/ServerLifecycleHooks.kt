// Stand-in for the host: Forge's hold on the running server.
package net.minecraftforge.fml.server

import net.minecraft.server.MinecraftServer

object ServerLifecycleHooks {
    internal var server: MinecraftServer? = null

    fun getCurrentServer() = server
}
