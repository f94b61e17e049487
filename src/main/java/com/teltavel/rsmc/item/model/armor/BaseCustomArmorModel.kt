/*
 * Builds a six-part biped armor model and poses it either as a normal biped or from an armor
 * stand's stored rotations. The init block replaces six BipedModel parts with boxes made through
 * getPart, rotationPoint and box, and passes modelSize as each box's delta. The model uses a w by
 * h texture. func_212844_a_ checks each entity: armor stands get their parts set directly from
 * stored rotations, and all other entities fall through to BipedModel's posing. The class is open,
 * so subclasses inherit both steps.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.getPart
import com.teltavel.rsmc.entity.mob.getRad
import com.teltavel.rsmc.entity.mob.rotationPoint
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ArmorStandEntity

open class BaseCustomArmorModel(modelSize: Float, w: Int, h: Int) : BipedModel<LivingEntity>(modelSize, 0F, w, h)
{
    init
    {
        // Offsets are relative to the part's rotation point, so this 8x8x8 cube spans x and z from
        // -4 to 4 and y from -8 to 0, with its texture sampled from (0,0).
        this.field_78116_c = getPart(this).box(
            textureOffsetX = 0,
            textureOffsetY = 0,
            dx = -4.0f,
            dy = -8.0f,
            dz = -4.0f,
            width = 8,
            height = 8,
            depth = 8,
            delta = modelSize)

        // This box has the same 8-wide footprint but is 12 tall and 4 deep: y runs from 0 to 12
        // and z from -2 to 2, with its texture taken from (0,32).
        this.field_78115_e = getPart(this).box(
            textureOffsetX = 0,
            textureOffsetY = 32,
            dx = -4.0f,
            dy = 0.0f,
            dz = -2.0f,
            width = 8,
            height = 12,
            depth = 4,
            delta = modelSize)

        // The pivot is at (-5,2,0) and the x offset is -3, so the box covers x from -8 to -4; the
        // mirrored part below pivots at (5,2,0) with offset -1 and covers x from 4 to 8.
        this.field_178723_h = getPart(this).rotationPoint(-5.0f, 2.0f, 0.0f).box(
            textureOffsetX = 0,
            textureOffsetY = 16,
            dx = -3.0f,
            dy = -2.0f,
            dz = -2.0f,
            width = 4,
            height = 12,
            depth = 4,
            delta = modelSize)

        // The texture origin (16,16) starts right after the (0,16) strip of the previous box,
        // which is 2*(4+4) = 16 pixels wide.
        this.field_178724_i = getPart(this).rotationPoint(5.0f, 2.0f, 0.0f).box(
            textureOffsetX = 16,
            textureOffsetY = 16,
            dx = -1.0f,
            dy = -2.0f,
            dz = -2.0f,
            width = 4,
            height = 12,
            depth = 4,
            delta = modelSize)

        // The last two parts pivot at x = -2 and x = 2 with y = 12, at the bottom of the 12-tall
        // box, and hang 12 units down. Their texture origins (32,16) and (48,16) keep the same
        // 16-pixel stride.
        this.field_178721_j = getPart(this).rotationPoint(-2.0f, 12.0f, 0.0f).box(
            textureOffsetX = 32,
            textureOffsetY = 16,
            dx = -2.0f,
            dy = 0.0f,
            dz = -2.0f,
            width = 4,
            height = 12,
            depth = 4,
            delta = modelSize)

        this.field_178722_k = getPart(this).rotationPoint(2.0f, 12.0f, 0.0f).box(
            textureOffsetX = 48,
            textureOffsetY = 16,
            dx = -2.0f,
            dy = 0.0f,
            dz = -2.0f,
            width = 4,
            height = 12,
            depth = 4,
            delta = modelSize)
    }

    override fun func_212844_a_(entity: LivingEntity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scaleFactor: Float)
    {
        // Armor stands pose the model from their stored part rotations
        if (entity is ArmorStandEntity)
        {
            // This part's rotation point is pinned to (0,1,0). Other parts keep their points from
            // init, except the two moved below.
            this.field_78116_c.field_78800_c = 0.0F
            this.field_78116_c.field_78797_d = 1.0F
            this.field_78116_c.field_78798_e = 0.0F

            // Each part takes the three components of one stored rotation: func_179415_b,
            // func_179416_c and func_179413_d go into field_78795_f, field_78796_g and
            // field_78808_h, each passed through getRad.
            this.field_78116_c.field_78795_f = getRad(entity.func_175418_s().func_179415_b())
            this.field_78116_c.field_78796_g = getRad(entity.func_175418_s().func_179416_c())
            this.field_78116_c.field_78808_h = getRad(entity.func_175418_s().func_179413_d())

            this.field_78115_e.field_78795_f = getRad(entity.func_175408_t().func_179415_b())
            this.field_78115_e.field_78796_g = getRad(entity.func_175408_t().func_179416_c())
            this.field_78115_e.field_78808_h = getRad(entity.func_175408_t().func_179413_d())

            this.field_178724_i.field_78795_f = getRad(entity.func_175404_u().func_179415_b())
            this.field_178724_i.field_78796_g = getRad(entity.func_175404_u().func_179416_c())
            this.field_178724_i.field_78808_h = getRad(entity.func_175404_u().func_179413_d())

            this.field_178723_h.field_78795_f = getRad(entity.func_175411_v().func_179415_b())
            this.field_178723_h.field_78796_g = getRad(entity.func_175411_v().func_179416_c())
            this.field_178723_h.field_78808_h = getRad(entity.func_175411_v().func_179413_d())

            this.field_178722_k.field_78795_f = getRad(entity.func_175403_w().func_179415_b())
            this.field_178722_k.field_78796_g = getRad(entity.func_175403_w().func_179416_c())
            this.field_178722_k.field_78808_h = getRad(entity.func_175403_w().func_179413_d())
            // This moves the rotation point from (2,12,0), set in init, to (1.9,11,0); the twin
            // part below moves from (-2,12,0) to (-1.9,11,0).
            this.field_178722_k.func_78793_a(1.9F, 11.0F, 0.0F)

            this.field_178721_j.field_78795_f = getRad(entity.func_175407_x().func_179415_b())
            this.field_178721_j.field_78796_g = getRad(entity.func_175407_x().func_179416_c())
            this.field_178721_j.field_78808_h = getRad(entity.func_175407_x().func_179413_d())
            this.field_178721_j.func_78793_a(-1.9F, 11.0F, 0.0F)

            // This runs last, so field_78116_c already has its armor-stand position and rotations
            // when it is passed to func_217177_a on field_178720_f.
            this.field_178720_f.func_217177_a(field_78116_c)
        } else
        {
            // Every other living entity is posed by BipedModel from the limb swing, age and head
            // angles.
            super.func_212844_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor)
        }
    }
}
