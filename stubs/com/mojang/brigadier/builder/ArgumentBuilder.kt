// Stand-in for the host: Brigadier's command tree builders (the builders are the tree here).
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    internal val children = ArrayList<ArgumentBuilder<S, *>>()
    internal var command: Command<S>? = null

    @Suppress("UNCHECKED_CAST")
    fun then(argument: ArgumentBuilder<S, *>): T = apply { children += argument } as T

    @Suppress("UNCHECKED_CAST")
    fun executes(command: Command<S>): T = apply { this.command = command } as T

    /** Takes one word of the input when it fits this node, keeping what an argument parsed. */
    internal abstract fun parse(word: String, arguments: MutableMap<String, Any>): Boolean
}

class LiteralArgumentBuilder<S>(private val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>() {
    override fun parse(word: String, arguments: MutableMap<String, Any>) = word == literal
}

class RequiredArgumentBuilder<S, T>(private val name: String, private val type: ArgumentType<T>) :
    ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>() {
    override fun parse(word: String, arguments: MutableMap<String, Any>): Boolean {
        arguments[name] = type.parse(word) ?: return false
        return true
    }
}
