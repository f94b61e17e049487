/*
 * Draws a player's cape as a render layer, and prefers a cape equipped in the RSMC equipment
 * inventory over the player's own cape resource. The entry override first skips some players and
 * chest items. It then asks tryRenderCape to draw each layer the CapeProvider supplies, each
 * tinted with a color unpacked by getRGB. Only when no provider is equipped does it fall back to
 * the entity's own cape resource, drawn in white. Both paths end in renderLayer, which binds the
 * texture, works out swing and tilt angles from interpolated movement, and draws the model's cape
 * inside a pushed matrix.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.CapeProvider
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.entity.player.PlayerModelPart
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Items
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import org.lwjgl.opengl.GL11

@OnlyIn(Dist.CLIENT)
class BetterCapeLayer(renderer: IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>) : LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>(renderer) {

    // Renders the cape equipped in the RSMC cape slot; returns false when it holds no cape provider.
    private fun tryRenderCape(entity: AbstractClientPlayerEntity, partialTicks: Float): Boolean {
        // The cape comes from the RSMC equipment inventory, not from the CHEST equipment slot that
        // the caller checks.
        val stack = entity.getRsmc().equipment.inventory.getCape()
        // If the stack yields anything other than a CapeProvider, the method returns false and the
        // caller falls back to the player's own cape.
        val cape = stack.func_77973_b() as? CapeProvider ?: return false
        val colors: ItemColors = Minecraft.func_71410_x().itemColors
        // Layers draw in list order, each over the previous one. A provider whose layers all
        // decline to render still returns true, so the fallback cape stays hidden.
        for (layer in cape.layers) {
            if (layer.shouldRender(entity, stack, colors)) {
                // The packed color is split into channels; for example, 0xFF8000 gives r = 1.0, g
                // ≈ 0.502 and b = 0.0.
                val (r, g, b) = layer.getColor(entity, stack, colors)
                    .let { getRGB(it) }
                val enableAlpha = layer.getEnableAlpha(entity, stack)
                // Blending is turned on only around this one layer and off again after it, so one
                // layer's alpha handling does not carry into later draws.
                if (enableAlpha) {
                    GL11.glEnable(GL11.GL_BLEND)
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
                }
                renderLayer(entity, partialTicks, layer.getTexture(entity, stack),  r, g, b)
                if (enableAlpha) {
                    GL11.glDisable(GL11.GL_BLEND)
                }
            }
        }
        // Resetting the color to opaque white stops the last layer's tint from coloring whatever
        // is drawn next.
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        return true
    }

    private fun getRGB(color: Int): Triple<Float, Float, Float> {
        // Only bits 0 to 23 are read, so any higher byte in the packed int is masked away.
        val r = (color shr 16 and 255) / 255f
        val g = (color shr 8 and 255) / 255f
        val b = (color shr 0 and 255) / 255f
        return Triple(r, g, b)
    }

    private fun renderLayer(
        entity: AbstractClientPlayerEntity,
        partialTicks: Float,
        capeResource: ResourceLocation,
        r: Float,
        g: Float,
        b: Float
    ) {
        GlStateManager.color3f(r, g, b)
        func_215333_a(capeResource)
        GlStateManager.pushMatrix()
        GlStateManager.translatef(0.0f, 0.0f, 0.125f)
        // Each delta subtracts one pair of positions, interpolated at partialTicks, from another
        // such pair; the three deltas drive all the swing values below.
        val deltaX =
            MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71091_bM, entity.field_71094_bP) - MathHelper.func_219803_d(
                partialTicks.toDouble(),
                entity.field_70169_q,
                entity.field_70165_t
            )
        val deltaY =
            MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71096_bN, entity.field_71095_bQ) - MathHelper.func_219803_d(
                partialTicks.toDouble(),
                entity.field_70167_r,
                entity.field_70163_u
            )
        val deltaZ =
            MathHelper.func_219803_d(partialTicks.toDouble(), entity.field_71097_bO, entity.field_71085_bR) - MathHelper.func_219803_d(
                partialTicks.toDouble(),
                entity.field_70166_s,
                entity.field_70161_v
            )
        // Body yaw is interpolated by hand: with a previous value of 90, a current value of 100
        // and partialTicks of 0.25, it is 92.5.
        val bodyYaw =
            entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks
        val sinYaw = MathHelper.func_76126_a(bodyYaw * 0.017453292f).toDouble()
        val negCosYaw = (-MathHelper.func_76134_b(bodyYaw * 0.017453292f)).toDouble()
        var tilt = deltaY.toFloat() * 10.0f
        // The clamp covers only the movement part: deltaY = 5 gives 50, which becomes 32, but the
        // terms added below can still push tilt past 32.
        tilt = MathHelper.func_76131_a(tilt, -6.0f, 32.0f)
        // Movement is projected onto the facing direction using sinYaw and negCosYaw; the forward
        // part becomes forwardSwing and the sideways part becomes sideSwing, each scaled by 100
        // and clamped.
        var forwardSwing = (deltaX * sinYaw + deltaZ * negCosYaw).toFloat() * 100.0f
        forwardSwing = MathHelper.func_76131_a(forwardSwing, 0.0f, 150.0f)
        var sideSwing = (deltaX * negCosYaw - deltaZ * sinYaw).toFloat() * 100.0f
        sideSwing = MathHelper.func_76131_a(sideSwing, -20.0f, 20.0f)
        if (forwardSwing < 0.0f) {
            forwardSwing = 0.0f
        }
        val cameraYaw = MathHelper.func_219799_g(partialTicks, entity.field_71107_bF, entity.field_71109_bG)
        // The sine term lies between -1 and 1, so this adds between -32·cameraYaw and
        // +32·cameraYaw degrees.
        tilt += MathHelper.func_76126_a(
            MathHelper.func_219799_g(
                partialTicks,
                entity.field_70141_P,
                entity.field_70140_Q
            ) * 6.0f
        ) * 32.0f * cameraYaw
        if (entity.func_213287_bg()) {
            tilt += 25.0f
        }

        // The total X tilt starts from a base of 6 degrees; for example, forwardSwing = 40 and
        // tilt = 10 give 6 + 20 + 10 = 36 degrees.
        GlStateManager.rotatef(6.0f + forwardSwing / 2.0f + tilt, 1.0f, 0.0f, 0.0f)
        // Because sideSwing is clamped to ±20, the Z and Y rotations each stay within ±10 degrees
        // and turn in opposite directions.
        GlStateManager.rotatef(sideSwing / 2.0f, 0.0f, 0.0f, 1.0f)
        GlStateManager.rotatef(-sideSwing / 2.0f, 0.0f, 1.0f, 0.0f)
        GlStateManager.rotatef(180.0f, 0.0f, 1.0f, 0.0f)
        // popMatrix undoes the translate and all four rotations, so later layers see an unchanged
        // matrix.
        func_215332_c().func_178728_c(0.0625f)
        GlStateManager.popMatrix()
    }

    override fun func_177142_b(): Boolean {
        return false
    }

    override fun func_212842_a_(
        entity: AbstractClientPlayerEntity,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
        scale: Float
    ) {
        // Nothing is drawn at all when func_82150_aj is true or the CHEST slot holds
        // Items.field_185160_cR.
        if (!entity.func_82150_aj()) {
            val stack = entity.func_184582_a(EquipmentSlotType.CHEST)
            if (stack.func_77973_b() !== Items.field_185160_cR) {
                // The RSMC cape takes priority; once it renders, the player's own cape is never
                // drawn.
                if (tryRenderCape(entity, partialTicks)) {
                    return
                }
                val resource: ResourceLocation? = entity.func_110303_q()
                if (resource == null) {
                    return
                } else {
                    // The fallback needs both checks, including the CAPE model part, and is drawn
                    // untinted with 1, 1, 1.
                    if (entity.func_152122_n() && entity.func_175148_a(PlayerModelPart.CAPE)) {
                        renderLayer(entity, partialTicks, resource, 1f, 1f, 1f)
                    }

                    return
                }
            }
        }
    }

}
