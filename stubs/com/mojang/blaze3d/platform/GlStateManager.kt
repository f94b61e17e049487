// Stand-in for the host: Minecraft's GL state wrapper, forwarding to the real OpenGL.
package com.mojang.blaze3d.platform

import org.lwjgl.opengl.GL11

object GlStateManager {
    fun color4f(r: Float, g: Float, b: Float, a: Float) = GL11.glColor4f(r, g, b, a)
    fun color3f(r: Float, g: Float, b: Float) = GL11.glColor3f(r, g, b)
    fun pushMatrix() = GL11.glPushMatrix()
    fun popMatrix() = GL11.glPopMatrix()
    fun translatef(x: Float, y: Float, z: Float) = GL11.glTranslatef(x, y, z)
    fun rotatef(angle: Float, x: Float, y: Float, z: Float) = GL11.glRotatef(angle, x, y, z)
}
