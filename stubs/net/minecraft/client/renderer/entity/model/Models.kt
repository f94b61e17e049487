// Stand-in for the host: entity models. Drawing a cape notes the OpenGL state it is drawn with.
package net.minecraft.client.renderer.entity.model

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.model.Model
import net.minecraft.client.renderer.model.ModelBox
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation
import org.lwjgl.opengl.GL11

class RendererModel(model: Model) {
    var field_78800_c = 0f
    var field_78797_d = 0f
    var field_78798_e = 0f
    var field_78795_f = 0f
    var field_78796_g = 0f
    var field_78808_h = 0f
    val field_78804_l = ArrayList<ModelBox>()

    /**
     * Ignores u and v and returns the part, unlike Minecraft, which keeps them as the texture
     * offset.
     */
    fun func_78784_a(u: Int, v: Int) = this

    fun func_78790_a(x: Float, y: Float, z: Float, width: Int, height: Int, depth: Int, delta: Float) {
        field_78804_l += ModelBox(x, y, z, width, height, depth, delta)
    }

    fun func_78793_a(x: Float, y: Float, z: Float) {
        field_78800_c = x
        field_78797_d = y
        field_78798_e = z
    }

    fun func_217177_a(other: RendererModel) {
        field_78795_f = other.field_78795_f
        field_78796_g = other.field_78796_g
        field_78808_h = other.field_78808_h
        func_78793_a(other.field_78800_c, other.field_78797_d, other.field_78798_e)
    }
}

abstract class EntityModel<T : Entity> : Model()

open class BipedModel<T : LivingEntity>(modelSize: Float, yOffset: Float, textureWidth: Int, textureHeight: Int) : EntityModel<T>() {
    var field_78116_c = RendererModel(this)
    var field_178720_f = RendererModel(this)
    var field_78115_e = RendererModel(this)
    var field_178723_h = RendererModel(this)
    var field_178724_i = RendererModel(this)
    var field_178721_j = RendererModel(this)
    var field_178722_k = RendererModel(this)

    /**
     * Poses only the head, unlike Minecraft, which also poses body, arms and legs.
     */
    open fun func_212844_a_(entity: T, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scaleFactor: Float) {
        field_78116_c.field_78796_g = netHeadYaw * 0.017453292f
        field_78116_c.field_78795_f = headPitch * 0.017453292f
    }
}

/** A cape drawn: the bound texture, the GL colour as 0xRRGGBB, whether blending was on, the model-view matrix. */
data class CapeDraw(val texture: ResourceLocation?, val color: Int, val blend: Boolean, val matrix: List<Float>)

class PlayerModel<T : LivingEntity>(modelSize: Float, smallArms: Boolean) : BipedModel<T>(modelSize, 0f, 64, 64) {
    val capes = ArrayList<CapeDraw>()

    /**
     * Records the texture, colour, blending and matrix instead of drawing the cape as Minecraft
     * does.
     */
    fun func_178728_c(scale: Float) {
        val color = FloatArray(4).also { GL11.glGetFloatv(GL11.GL_CURRENT_COLOR, it) }
        val matrix = FloatArray(16).also { GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, it) }
        val rgb = (0..2).fold(0) { packed, i -> packed shl 8 or Math.round(color[i] * 255) }
        capes += CapeDraw(Minecraft.func_71410_x().boundTexture, rgb, GL11.glIsEnabled(GL11.GL_BLEND), matrix.toList())
    }
}
