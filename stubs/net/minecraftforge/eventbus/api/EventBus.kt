// Stand-in for the host: Forge's event bus. A registered object's @SubscribeEvent methods are
// called with every posted event of their parameter's type.
package net.minecraftforge.eventbus.api

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent

open class Event

interface IEventBus {
    fun register(target: Any)
    fun post(event: Event): Boolean
}

internal class EventBus : IEventBus {
    private val listeners = LinkedHashMap<Any, List<Method>>()

    override fun register(target: Any) {
        listeners.getOrPut(target) {
            target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) && it.parameterCount == 1 }
        }
    }

    override fun post(event: Event): Boolean {
        for ((target, methods) in listeners.entries.toList()) {
            for (method in methods.filter { it.parameterTypes[0].isInstance(event) }) {
                try {
                    method.invoke(target, event)
                } catch (e: InvocationTargetException) {
                    throw e.cause ?: e
                }
            }
        }
        return false
    }
}
