/*
 * The mod's entry point, which Forge builds once from the @Mod annotation. It subscribes itself to
 * the mod and Forge event buses and then does three things. It registers every item when the item
 * registry fires. At server start it loads plugins and then adds the commands. During client setup
 * it adds the cape layer to the player renderers.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.client.BetterCapeLayer
import com.teltavel.rsmc.command.RSMCCommands
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.item.RSMCItems
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.client.Minecraft
import net.minecraft.item.Item
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.server.FMLServerStartingEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

/**
 * This is the namespace for registry names, texture paths, the packet channel and the logger name.
 */
const val MODID = "rsmc"

val LOGGER: Logger = LogManager.getLogger(MODID)

/**
 * The mod as Forge constructs it: each part starts from the event that Forge posts for it.
 */
@Mod(MODID)
class RSMC {
    init {
        // Registry and client setup events come on the mod bus and server starting comes on the
        // Forge bus. Registering on both lets each handler receive the event type it declares.
        FMLJavaModLoadingContext.get().modEventBus.register(this)
        MinecraftForge.EVENT_BUS.register(this)
        MinecraftForge.EVENT_BUS.register(PlayerLoginHandler)
    }

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        RSMCItems.all.forEach(event.registry::register)
    }

    @SubscribeEvent
    fun serverStarting(event: FMLServerStartingEvent) {
        // Plugins are loaded before any command can run, so the plugin update packet already holds
        // the server folder's files.
        RSMCPluginLoader.load()
        RSMCCommands.register(event.commandDispatcher)
    }

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        // This adds one BetterCapeLayer to each player renderer in the skin map, so every player
        // model variant draws capes.
        Minecraft.func_71410_x().func_175598_ae().skinMap.values.forEach { it.func_177094_a(BetterCapeLayer(it)) }
    }
}
