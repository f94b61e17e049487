// Stand-in for the host: Forge's main event bus and mod dimensions.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.EventBus
import net.minecraftforge.eventbus.api.IEventBus

object MinecraftForge {
    val EVENT_BUS: IEventBus = EventBus()
}

open class ModDimension
