// Stand-in for the host: a player as the client sees it.
package net.minecraft.client.entity.player

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

open class AbstractClientPlayerEntity(world: World) : PlayerEntity(world) {
    /** The player's own cape texture, if the player has one. */
    var locationCape: ResourceLocation? = null
    fun func_110303_q() = locationCape
    fun func_152122_n() = true
}
