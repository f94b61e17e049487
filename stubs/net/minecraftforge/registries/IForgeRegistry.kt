// Stand-in for the host: Forge's registries, as lists of what was registered.
package net.minecraftforge.registries

import net.minecraft.item.Item

interface IForgeRegistry<V> {
    fun register(value: V)
}

class ForgeRegistry<V> : IForgeRegistry<V> {
    val entries = ArrayList<V>()

    override fun register(value: V) {
        entries += value
    }
}

object ForgeRegistries {
    val ITEMS = ForgeRegistry<Item>()
}
