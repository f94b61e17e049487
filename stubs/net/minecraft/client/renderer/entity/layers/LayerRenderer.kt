// Stand-in for the host: a render layer of an entity renderer.
package net.minecraft.client.renderer.entity.layers

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation

abstract class LayerRenderer<T : Entity, M : EntityModel<T>>(private val renderer: IEntityRenderer<T, M>) {
    abstract fun func_212842_a_(entity: T, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float)
    abstract fun func_177142_b(): Boolean
    fun func_215332_c(): M = renderer.func_217764_d()
    fun func_215333_a(location: ResourceLocation) {
        // Only records the location as bound, unlike Minecraft, which binds the texture itself.
        Minecraft.func_71410_x().boundTexture = location
    }
}
