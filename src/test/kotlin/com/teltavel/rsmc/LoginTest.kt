/*
 * Exercises PlayerLoginHandler through a server's player list. It checks which packets each player
 * is sent at login and where players in a house dimension go when someone leaves. The handler is
 * registered on the Forge bus in the constructor. Players get their dimension before login.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCAllPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPluginUpdateMessage
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File

class LoginTest {
    /**
     * This folder doesn't exist, so no plugins load and the plugin update carries an empty map.
     */
    private val players = MinecraftServer(File("no-such-folder")).func_184103_al()
    private val overworld = DimensionType.field_223227_a_

    init {
        MinecraftForge.EVENT_BUS.register(PlayerLoginHandler)
    }

    /**
     * The dimension is set before login so that the login and later leave handling see the player
     * already inside it.
     */
    private fun join(dimension: DimensionType = overworld) =
        ServerPlayerEntity(World(false)).also { it.field_71093_bK = dimension; players.login(it) }

    /**
     * A house is a dimension type named with the mod's id and the given path, or with no name at
     * all for null. The owner test uses the owner's func_110124_au as the path.
     */
    private fun house(name: String?) = DimensionType(name?.let { ResourceLocation(MODID, it) }, DimensionLibrary.dimension_player_owned_house)

    @Test
    fun `a login sends the newcomer's data to all and everything to the newcomer`() {
        val first = join()
        // Cleared so that first's list holds only what second's login sends.
        first.sent.clear()
        val second = join()
        val data = RSMCPlayerDataMessage(second.func_145782_y(), second.getRsmc())
        assertEquals(listOf(data), first.sent)
        val all = RSMCAllPlayerDataMessage(listOf(first, second).associate { it.func_145782_y() to it.getRsmc() })
        // The newcomer receives its own data, then item values, then plugins, then a map of every
        // logged-in player's data, itself included.
        assertEquals(listOf(data, CVMessage(ItemValues.itemValues), RSMCPluginUpdateMessage(emptyMap()), all), second.sent)
        assertEquals(1000, ItemValues.itemValues["diamond"])

        val client = ServerPlayerEntity(World(true))
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(client))
        // Posting the login event for this World(true) player sends nothing to it or to others.
        // First still holds only the one message from second's login.
        assertEquals(listOf(0, 1), listOf(client, first).map { it.sent.size })
    }

    @Test
    fun `leaving a house sends its guests or the leaver to the overworld`() {
        val owner = join()
        val house = house(owner.func_110124_au().toString())
        owner.field_71093_bK = house
        val guests = listOf(join(house), join(house))
        // A guest leaving goes to the overworld alone, and the other guest stays. The player in
        // the house named "mine" also leaves, and that moves no one checked here.
        players.func_72367_e(join(house("mine")))
        players.func_72367_e(guests[0])
        assertEquals(listOf(overworld, house, house), (guests + owner).map { it.field_71093_bK })
        // When the owner leaves, the remaining guest is sent to the overworld, while the owner's
        // own dimension stays the house.
        players.func_72367_e(owner)
        assertEquals(listOf(overworld, overworld, house), (guests + owner).map { it.field_71093_bK })

        val unnamed = house(null)
        val inUnnamed = listOf(join(unnamed), join(unnamed))
        // In a house with no name, one player leaving sends everyone there, the leaver included,
        // to the overworld.
        players.func_72367_e(inUnnamed[0])
        assertEquals(listOf(overworld, overworld), inUnnamed.map { it.field_71093_bK })
    }
}
