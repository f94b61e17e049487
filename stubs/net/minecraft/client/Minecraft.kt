// Stand-in for the host: the Minecraft client, holding a hidden GLFW window with a current OpenGL
// context as the game does.
package net.minecraft.client

import net.minecraft.client.renderer.color.ItemColors
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.world.ClientWorld
import net.minecraft.util.ResourceLocation
import org.lwjgl.glfw.GLFW
import org.lwjgl.opengl.GL

class Minecraft private constructor() {
    val itemColors = ItemColors()
    var field_71441_e: ClientWorld? = null
    /** The texture that the last bind asked for. */
    var boundTexture: ResourceLocation? = null
    private val renderManager = EntityRendererManager()

    init {
        check(GLFW.glfwInit()) { "GLFW could not start (is there a display?)" }
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE)
        val window = GLFW.glfwCreateWindow(64, 64, "rsmc", 0L, 0L)
        check(window != 0L) { "no OpenGL window" }
        GLFW.glfwMakeContextCurrent(window)
        GL.createCapabilities()
    }

    fun func_175598_ae() = renderManager

    companion object {
        private val instance by lazy { Minecraft() }
        fun func_71410_x() = instance
    }
}
