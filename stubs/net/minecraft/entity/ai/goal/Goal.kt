// Stand-in for the host: an AI goal.
package net.minecraft.entity.ai.goal

import java.util.EnumSet

abstract class Goal {
    enum class Flag { MOVE, LOOK }

    /** The flags say which other goals this one excludes; nothing here runs goals side by side. */
    fun func_220684_a(flags: EnumSet<Flag>) {}

    abstract fun func_75250_a(): Boolean
    open fun func_75253_b() = func_75250_a()
    open fun func_75249_e() {}
    open fun func_75251_c() {}
    open fun func_75246_d() {}
}
