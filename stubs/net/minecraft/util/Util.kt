// Stand-in for the host: resource names, hands, sounds and entity predicates.
package net.minecraft.util

import net.minecraft.entity.Entity
import net.minecraft.entity.player.PlayerEntity
import java.util.function.Predicate

data class ResourceLocation(val namespace: String, private val path: String) {
    /**
     * Skips Minecraft's character checks, and ':path' gives an empty namespace where Minecraft
     * gives minecraft.
     */
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    fun func_110623_a() = path
}

enum class Hand { MAIN_HAND }

enum class SoundCategory { PLAYERS }

class SoundEvent(name: ResourceLocation)

object SoundEvents {
    val field_187802_ec = SoundEvent(ResourceLocation("entity.player.levelup"))
}

object EntityPredicates {
    val field_188444_d = Predicate<Entity> { it !is PlayerEntity || !it.func_175149_v() && !it.func_184812_l_() }
}
