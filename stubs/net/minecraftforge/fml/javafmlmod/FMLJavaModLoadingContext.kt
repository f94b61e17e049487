// Stand-in for the host: the loading context that hands a mod its mod event bus.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.EventBus
import net.minecraftforge.eventbus.api.IEventBus

class FMLJavaModLoadingContext private constructor() {
    val modEventBus: IEventBus = EventBus()

    companion object {
        private val instance = FMLJavaModLoadingContext()
        fun get() = instance
    }
}
