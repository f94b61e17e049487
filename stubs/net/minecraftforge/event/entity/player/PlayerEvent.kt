// Stand-in for the host: Forge's player events.
package net.minecraftforge.event.entity.player

import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.eventbus.api.Event

/**
 * Extends Event directly, not Forge's LivingEvent.
 */
open class PlayerEvent(val player: PlayerEntity) : Event() {
    class PlayerLoggedInEvent(player: PlayerEntity) : PlayerEvent(player)
    class PlayerLoggedOutEvent(player: PlayerEntity) : PlayerEvent(player)
}
