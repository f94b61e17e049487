package com.teltavel.rsmc.item

import com.teltavel.rsmc.MODID
import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

/**
 * An item worn in the cape slot and drawn as layers, in list order.
 */
interface CapeProvider {
    val layers: List<CapeLayer>
}

/**
 * A cape texture tinted in [color]; with a [tag], drawn only on stacks that carry it; with
 * [alpha], drawn translucent.
 */
class CapeLayer(texture: String, private val color: Int, private val tag: String? = null, private val alpha: Boolean = false) {
    private val texture = ResourceLocation(MODID, "textures/cape/$texture.png")

    fun shouldRender(entity: LivingEntity, stack: ItemStack, colors: ItemColors) =
        tag == null || stack.func_77978_p()?.func_74767_n(tag) == true

    fun getColor(entity: LivingEntity, stack: ItemStack, colors: ItemColors) = color
    fun getEnableAlpha(entity: LivingEntity, stack: ItemStack) = alpha
    fun getTexture(entity: LivingEntity, stack: ItemStack) = texture
}
