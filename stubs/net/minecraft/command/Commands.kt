// Stand-in for the host: the command source and Minecraft's command builders.
package net.minecraft.command

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.entity.Entity
import net.minecraft.entity.player.ServerPlayerEntity

class CommandSource(private val entity: Entity?) {
    /**
     * Throws a fixed English message, where Minecraft throws its translated requires-player error.
     */
    fun func_197035_h() = entity as? ServerPlayerEntity ?: throw CommandSyntaxException("A player is required to run this command here")
}

object Commands {
    fun func_197057_a(name: String) = LiteralArgumentBuilder<CommandSource>(name)
    fun <T> func_197056_a(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<CommandSource, T>(name, type)
}
