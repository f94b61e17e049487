// Stand-in for the host: Forge's registry event (one registry, items, is ever posted here).
package net.minecraftforge.event

import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.registries.IForgeRegistry

open class RegistryEvent<T> : Event() {
    class Register<T>(val registry: IForgeRegistry<T>) : RegistryEvent<T>()
}
