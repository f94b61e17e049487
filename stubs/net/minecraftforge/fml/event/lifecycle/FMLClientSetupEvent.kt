// Stand-in for the host: Forge's client setup event.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

class FMLClientSetupEvent : Event()
