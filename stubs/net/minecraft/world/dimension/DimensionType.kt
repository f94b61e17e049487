// Stand-in for the host: a dimension type, with Forge's registry name and mod dimension.
package net.minecraft.world.dimension

import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.ModDimension

class DimensionType(val registryName: ResourceLocation?, val modType: ModDimension? = null) {
    companion object {
        val field_223227_a_ = DimensionType(ResourceLocation("overworld"))
    }
}
