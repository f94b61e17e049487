/*
 * Collects the mod's command objects in one list and registers each with the given dispatcher when
 * register is called, in the order init adds them.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

/**
 * All commands registered go here
 *
 * Use this list to register all commands
 */
object RSMCCommands {

    private val commands = arrayListOf<RSMCCommand>()

    init {
        commands += CommandTrimItem
        commands += CommandCharmItem
        commands += CommandSetLevel
        commands += CommandSetCoins
        commands += CommandReloadPlugins
        commands += CommandLegacySkill
    }

    fun register(dispatcher: CommandDispatcher<CommandSource>) {
        commands.forEach {
            it.register(dispatcher)
        }
    }

}
