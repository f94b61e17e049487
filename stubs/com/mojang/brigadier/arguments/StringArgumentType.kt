// Stand-in for the host: Brigadier's argument types.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

interface ArgumentType<T> {
    /** The value of one word of input, or null when the word doesn't fit this type. */
    fun parse(word: String): T?
}

class StringArgumentType private constructor() : ArgumentType<String> {
    override fun parse(word: String) = word.takeIf { it.isNotEmpty() && it.all { c -> c.isLetterOrDigit() || c in "_-.+" } }

    companion object {
        fun word() = StringArgumentType()
        fun getString(context: CommandContext<*>, name: String): String = context.getArgument(name, String::class.java)
    }
}
