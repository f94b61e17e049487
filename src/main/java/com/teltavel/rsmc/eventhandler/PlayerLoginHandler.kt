/*
 * Handles player login and logout events, and does nothing when field_72995_K is set on the
 * player's world. On login it sends the joining player's getRsmc data to every player, then sends
 * only that player the item value table, the plugin update packet and the full player data map,
 * each through sendMessage. On logout from a player-owned-house dimension it calls
 * POHTeleports.kickPlayers or teleportToOverworld, depending on how the dimension's registry path
 * compares with the player's id.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCAllPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import com.teltavel.rsmc.world.poh.POHTeleports
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

object PlayerLoginHandler
{
    @SubscribeEvent
    fun onPlayerLogin(event: PlayerEvent.PlayerLoggedInEvent)
    {
        val player = event.player

        if (player.field_70170_p.field_72995_K) return

        // This send goes to all connected players and is keyed by func_145782_y, so other players
        // receive the newcomer's data; the three later sends reach only the newcomer.
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPlayerDataMessage(player.func_145782_y(), player.getRsmc()))
        sendMessage(player, CVMessage(ItemValues.itemValues))
        sendMessage(player, RSMCPluginLoader.getUpdatePacket())

        // getAllPlayerData(false) may return null, so an empty map is sent in that case and the
        // client still gets the message.
        val data = getAllPlayerData(false) ?: hashMapOf()

        sendMessage(player, RSMCAllPlayerDataMessage(data))
    }

    private fun <P> sendMessage(player: PlayerEntity, message: P)
    {
        // The cast inside the supplier throws ClassCastException for a player that is not a
        // ServerPlayerEntity.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, message)
    }

    @SubscribeEvent
    fun onPlayerLogout(event: PlayerEvent.PlayerLoggedOutEvent)
    {
        val player = event.player

        if (player.field_70170_p.field_72995_K) return

        val dimension = player.field_71093_bK

        // Logouts from any other dimension type need no handling.
        if (dimension.modType != DimensionLibrary.dimension_player_owned_house) return

        val dimensionName = dimension.registryName

        if (dimensionName != null)
        {
            val houseWorldOwner = dimensionName.func_110623_a()
            val playerId = player.func_110124_au().toString()

            // A registry path equal to the leaving player's func_110124_au string calls
            // kickPlayers with false, and any other player is sent to the overworld; a dimension
            // with no registry name goes to kickPlayers with true.
            if (houseWorldOwner == playerId)
            {
                POHTeleports.kickPlayers(player, false)
            } else
                POHTeleports.teleportToOverworld(player)
        } else
            POHTeleports.kickPlayers(player, true)
    }
}
