package com.teltavel.rsmc.entity.mob

import net.minecraft.client.renderer.entity.model.RendererModel
import net.minecraft.client.renderer.model.Model

/** A new, empty part of [model]. */
fun getPart(model: Model) = RendererModel(model)

/** Sets the pivot the part turns around. */
fun RendererModel.rotationPoint(x: Float, y: Float, z: Float) = apply { func_78793_a(x, y, z) }

/**
 * Adds a box of width × height × depth from (dx, dy, dz) relative to the pivot, grown by [delta]
 * on every side, textured from (textureOffsetX, textureOffsetY).
 */
fun RendererModel.box(
    textureOffsetX: Int,
    textureOffsetY: Int,
    dx: Float,
    dy: Float,
    dz: Float,
    width: Int,
    height: Int,
    depth: Int,
    delta: Float = 0f
) = apply { func_78784_a(textureOffsetX, textureOffsetY).func_78790_a(dx, dy, dz, width, height, depth, delta) }

fun getRad(degrees: Float) = degrees * (Math.PI.toFloat() / 180f)
