// Stand-in for the host: items and item stacks.
package net.minecraft.item

import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ResourceLocation

open class Item(properties: Properties) {
    class Properties

    var registryName: ResourceLocation? = null

    fun setRegistryName(modId: String, name: String): Item = apply { registryName = ResourceLocation(modId, name) }
}

object Items {
    val field_190931_a = Item(Item.Properties())
    val field_185160_cR = Item(Item.Properties())
    val field_196152_dE = Item(Item.Properties())
}

class ItemStack(private val item: Item?) {
    private var tag: CompoundNBT? = null

    fun func_77973_b() = item ?: Items.field_190931_a
    /**
     * Empty only for no item or air, as stacks keep no count; Minecraft also treats a count of
     * zero or less as empty.
     */
    fun func_190926_b() = item == null || item === Items.field_190931_a
    fun func_77978_p() = tag
    fun func_196082_o() = tag ?: CompoundNBT().also { tag = it }
    fun func_190925_c(key: String) = func_196082_o().getOrPut(key) { CompoundNBT() } as CompoundNBT

    companion object {
        val field_190927_a = ItemStack(null)
    }
}
