package com.teltavel.rsmc.world.poh

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.fml.server.ServerLifecycleHooks

object POHTeleports {
    /**
     * Sends every player in the owner's house to the overworld; the owner too when [includeSelf].
     */
    fun kickPlayers(owner: PlayerEntity, includeSelf: Boolean) {
        val players = ServerLifecycleHooks.getCurrentServer()?.func_184103_al()?.func_181057_v() ?: return
        players.filter { it.field_71093_bK == owner.field_71093_bK && (includeSelf || it !== owner) }
            .forEach(::teleportToOverworld)
    }

    fun teleportToOverworld(player: PlayerEntity) {
        player.func_212321_a(DimensionType.field_223227_a_)
    }
}
