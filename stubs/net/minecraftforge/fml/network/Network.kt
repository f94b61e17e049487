// Stand-in for the host: Forge's network channel. A message sent to a target is delivered, as the
// object it is, to each player the target names.
package net.minecraftforge.fml.network

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.server.ServerLifecycleHooks
import java.util.function.Predicate
import java.util.function.Supplier

class PacketDistributor<T> private constructor(private val players: (T?) -> List<ServerPlayerEntity>) {
    class PacketTarget(val players: List<ServerPlayerEntity>)

    fun noArg() = PacketTarget(players(null))
    fun with(supplier: Supplier<T>) = PacketTarget(players(supplier.get()))

    companion object {
        val ALL = PacketDistributor<Unit> { ServerLifecycleHooks.getCurrentServer()?.func_184103_al()?.func_181057_v().orEmpty().toList() }
        val PLAYER = PacketDistributor<ServerPlayerEntity> { listOf(it!!) }
    }
}

class SimpleChannel(name: ResourceLocation) {
    fun <MSG> send(target: PacketDistributor.PacketTarget, message: MSG) = target.players.forEach { it.sent += message as Any }
}

object NetworkRegistry {
    fun newSimpleChannel(name: ResourceLocation, version: Supplier<String>, clientAccepts: Predicate<String>, serverAccepts: Predicate<String>) =
        SimpleChannel(name)
}
