// Stand-in for the host: Mojang's Brigadier, which no registry here serves. Parses a typed command
// through the registered tree (literals, then arguments) and runs the command it ends on.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int

    companion object {
        const val SINGLE_SUCCESS = 1
    }
}

class CommandDispatcher<S> {
    private val roots = ArrayList<ArgumentBuilder<S, *>>()

    fun register(command: LiteralArgumentBuilder<S>) {
        roots += command
    }

    fun execute(input: String, source: S): Int {
        val arguments = HashMap<String, Any>()
        var children: List<ArgumentBuilder<S, *>> = roots
        var node: ArgumentBuilder<S, *>? = null
        for (word in input.split(' ')) {
            node = children.firstOrNull { it.parse(word, arguments) }
                ?: throw CommandSyntaxException("Unknown or incorrect argument: $word")
            children = node.children
        }
        val command = node?.command ?: throw CommandSyntaxException("Unknown or incomplete command")
        return command.run(CommandContext(source, arguments))
    }
}
