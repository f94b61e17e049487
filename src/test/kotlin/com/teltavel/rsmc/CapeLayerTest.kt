/*
 * Checks the player's cape layer by rendering a player and reading back what the model's capes
 * list recorded: each layer's texture name, colour, blend flag and matrix. The companion init
 * builds the mod and posts the client setup event once, when the class loads, before any instance
 * field runs. That means setup has already happened when the renderer is fetched. Every test
 * instance shares the one renderer and model, so draw clears the capes list before each render.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.RSMCItems
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.opengl.GL11

/** Runs under a display (xvfb): the layer draws through a real OpenGL context. */
class CapeLayerTest {
    /**
     * func_71410_x returns one lazily built client that opens a hidden GLFW window. Every test
     * instance therefore gets the same default renderer and model. The capes list also carries
     * over between draws unless it is cleared.
     */
    private val renderer = Minecraft.func_71410_x().func_175598_ae().skinMap.getValue("default")
    /**
     * JUnit builds a new instance for each test, so the equipment, cape and yaws set in one test
     * never reach another.
     */
    private val player = AbstractClientPlayerEntity(World(true))

    companion object {
        init {
            RSMC()
            FMLJavaModLoadingContext.get().modEventBus.post(FMLClientSetupEvent())
        }
    }

    /**
     * Clears the capes list, renders with the given partial tick, and then copies what the render
     * appended. The result holds only this draw's layers, and toList detaches it from the list
     * that the next draw clears.
     */
    private fun draw(partialTicks: Float = 0.5f) = renderer.func_217764_d().capes.apply {
        clear()
        renderer.func_76986_a(player, 0.0, 0.0, 0.0, 0f, partialTicks)
    }.toList()

    /** Each cape layer drawn: its texture's name, its colour, and whether blending was on. */
    private fun render() = draw().map { Triple(it.texture?.func_110623_a()?.substringAfterLast('/'), it.color, it.blend) }

    @Test
    fun `the mod's cape draws its layers in the skill's colours`() {
        val cape = ItemStack(RSMCItems.capes.getValue(Skills.PRAYER))
        player.getRsmc().equipment.inventory.capeSlot = cape
        val (color, trim) = Colors.Skill.prayer
        // An untagged cape gives a single opaque layer in the skill's main colour.
        assertEquals(listOf(Triple("cape.png", color, false)), render())
        // With both tags set on the stack, a trim layer in the trim colour and a charm layer in
        // the main colour are added, in that order. Only the charm layer is drawn with blending.
        cape.func_196082_o().apply { func_74757_a("trimmed", true); func_74757_a("charmed", true) }
        assertEquals(listOf(Triple("cape.png", color, false), Triple("trim.png", trim, false), Triple("charm.png", color, true)), render())
        // Blending must be switched off again after the charm layer, or later draws in the shared
        // GL context would blend too.
        assertFalse(GL11.glIsEnabled(GL11.GL_BLEND))
    }

    @Test
    fun `without the mod's cape the player's own draws, and nothing under an elytra or invisible`() {
        // With no cape from the mod and no cape of the player's own, no layer is drawn.
        assertEquals(emptyList<Any>(), render())
        player.locationCape = ResourceLocation("skins/own.png")
        // The player's own cape is drawn as one layer in untinted white 0xFFFFFF, without
        // blending.
        assertEquals(listOf(Triple("own.png", 0xFFFFFF, false)), render())
        // An item in the chest slot, which the test name calls an elytra, suppresses the layer
        // even though the player has its own cape.
        player.func_184201_a(EquipmentSlotType.CHEST, ItemStack(Items.field_185160_cR))
        assertEquals(emptyList<Any>(), render())
        // The chest slot is emptied before invisibility is turned on, so each condition hides the
        // cape on its own.
        player.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a)
        player.func_82142_c(true)
        assertEquals(emptyList<Any>(), render())
    }

    @Test
    fun `the cape swings with the body yaw blended by the partial tick`() {
        player.locationCape = ResourceLocation("skins/own.png")
        player.field_71091_bM = 1.0
        player.field_71094_bP = 1.0
        player.field_70761_aq = 90f
        // Only the current yaw is set, to 90, and draw uses partial tick 0.5. The second draw
        // fixes both yaws at 45, so equal matrices show the first draw blended halfway from a
        // previous yaw of 0 to 45.
        val halfway = draw().single().matrix
        player.field_70760_ar = 45f
        player.field_70761_aq = 45f
        assertEquals(draw().single().matrix, halfway)
    }
}
