/*
 * The /rsmcsetcoins command replaces the sender's coin count with a whole number given as one
 * word.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.util.text.StringTextComponent

object CommandSetCoins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.func_197057_a("rsmcsetcoins").then(wordArg("amount").executes {
            val player = it.source.func_197035_h()
            // Parsing uses Long rules: "-5" is accepted as −5, while "1e3" or a value beyond the
            // Long range gives null.
            val amount = it.string("amount").toLongOrNull()
            if (amount == null) {
                player.func_145747_a(StringTextComponent("Invalid amount ${it.string("amount")}; must be a number"))
                return@executes 0
            }
            // This overwrites the count rather than adding to it.
            player.getRsmc().coins = amount
            player.func_145747_a(StringTextComponent("You now have $amount coins"))
            Command.SINGLE_SUCCESS
        }))
    }
}
