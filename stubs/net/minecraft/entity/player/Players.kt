// Stand-in for the host: players. A server player keeps what it is sent, chat and packets, in order.
package net.minecraft.entity.player

import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.world.World

enum class PlayerModelPart { CAPE }

abstract class PlayerEntity(world: World) : LivingEntity(world) {
    var field_71091_bM = 0.0
    var field_71096_bN = 0.0
    var field_71097_bO = 0.0
    var field_71094_bP = 0.0
    var field_71095_bQ = 0.0
    var field_71085_bR = 0.0
    var field_71107_bF = 0f
    var field_71109_bG = 0f

    fun func_175149_v() = false
    fun func_184812_l_() = false
    fun func_175148_a(part: PlayerModelPart) = true
}

class ServerPlayerEntity(world: World) : PlayerEntity(world) {
    val sent = ArrayList<Any>()

    override fun func_145747_a(component: ITextComponent) {
        sent += component
    }
}
