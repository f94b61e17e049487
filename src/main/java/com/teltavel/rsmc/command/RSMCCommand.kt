/*
 * This is the contract every mod command implements, plus small Brigadier helpers for single-word
 * string arguments.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands

interface RSMCCommand {
    fun register(dispatcher: CommandDispatcher<CommandSource>)
}

/**
 * A word argument accepts one unquoted token without spaces.
 */
fun wordArg(name: String) = Commands.func_197056_a(name, StringArgumentType.word())

/**
 * Brigadier throws IllegalArgumentException if no argument with this name was parsed.
 */
fun CommandContext<CommandSource>.string(name: String) = StringArgumentType.getString(this, name)
