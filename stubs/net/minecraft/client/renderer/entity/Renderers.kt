// Stand-in for the host: entity renderers. Rendering a player runs its layers.
package net.minecraft.client.renderer.entity

import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.entity.Entity

interface IEntityRenderer<T : Entity, M : EntityModel<T>> {
    fun func_217764_d(): M
}

class PlayerRenderer : IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    private val model = PlayerModel<AbstractClientPlayerEntity>(0f, false)
    private val layers = ArrayList<LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>>()

    override fun func_217764_d() = model

    fun func_177094_a(layer: LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>) = layers.add(layer)

    /**
     * This stub runs only the layers, passing zeros for limb swing, age and head angles, and
     * ignores the position and yaw arguments. Minecraft's own renderer also positions and draws
     * the model.
     */
    fun func_76986_a(entity: AbstractClientPlayerEntity, x: Double, y: Double, z: Double, yaw: Float, partialTicks: Float) =
        layers.forEach { it.func_212842_a_(entity, 0f, 0f, partialTicks, 0f, 0f, 0f, 0.0625f) }
}

class EntityRendererManager {
    val skinMap = mapOf("default" to PlayerRenderer(), "slim" to PlayerRenderer())
}
