package com.teltavel.rsmc.util

interface NamedObject {
    val name: String
}

/**
 * A registry of named things, iterated in registration order and found by name.
 */
open class IterableObject<T : NamedObject> : Iterable<T> {
    private val items = LinkedHashMap<String, T>()

    fun <U : T> register(item: U): U {
        items[item.name] = item
        return item
    }

    @JvmName("registerSelf")
    fun <U : T> U.register(): U = register(this)

    fun get(name: String): T? = items[name]

    override fun iterator() = items.values.iterator()
}
