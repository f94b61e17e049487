/*
 * A reusable Brigadier command that takes no arguments: it checks the sender's main-hand item and
 * sets a boolean NBT flag on that stack. CapeLayer.shouldRender reads the same flag to decide
 * whether a tagged layer is drawn.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.CapeItem
import com.teltavel.rsmc.item.CapeProvider
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.util.text.StringTextComponent

/**
 * Marks the cape the player holds with [tag], which shows one of its layers.
 */
open class CapeTagCommand(private val literal: String, private val tag: String) : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.func_197057_a(literal).executes {
            val player = it.source.func_197035_h()
            val stack = player.func_184614_ca()
            // If the held item is not a CapeProvider, the command returns 0, which Brigadier
            // counts as no success.
            if (stack.func_77973_b() !is CapeProvider) {
                player.func_145747_a(StringTextComponent("You must hold a cape"))
                return@executes 0
            }
            // This sets the flag on the stack's tag compound. Running the command again leaves it
            // true, and this command never clears it.
            stack.func_196082_o().func_74757_a(tag, true)
            player.func_145747_a(StringTextComponent("Your cape is now $tag"))
            Command.SINGLE_SUCCESS
        })
    }
}

/**
 * The literals rsmctrim and rsmccharm set the keys that CapeItem's trim and charm layers wait for.
 */
object CommandTrimItem : CapeTagCommand("rsmctrim", CapeItem.TRIMMED)

object CommandCharmItem : CapeTagCommand("rsmccharm", CapeItem.CHARMED)
