// Stand-in for the host: Brigadier's command context.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val arguments: Map<String, Any>) {
    fun <V> getArgument(name: String, clazz: Class<V>): V =
        clazz.cast(arguments[name] ?: throw IllegalArgumentException("No such argument '$name'"))
}
