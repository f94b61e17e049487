// Stand-in for the host: the client's world.
package net.minecraft.client.world

import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.world.World

class ClientWorld : World(true) {
    fun func_217369_A() = entities.filterIsInstance<AbstractClientPlayerEntity>()
}
