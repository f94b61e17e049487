package com.teltavel.rsmc.skill.combat.equipment

import com.teltavel.rsmc.skill.combat.combattype.CombatStat
import com.teltavel.rsmc.skill.combat.getWornDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/**
 * [power] adds to the effective power; the attack time is scaled by [speed].
 */
enum class FightingStyle(val power: Int, private val speed: Double) {
    ACCURATE(0, 1.0),
    AGGRESSIVE(3, 1.0),
    RAPID(0, 0.75);

    fun getAttackTime(base: Long) = (base * speed).toLong()
}

/**
 * The mod's own equipment slots, beside the vanilla ones.
 */
class EquipmentInventory {
    var capeSlot: ItemStack = ItemStack.field_190927_a

    fun getCape() = capeSlot
}

class EquipmentData {
    val inventory = EquipmentInventory()
    var fightingStyle = FightingStyle.ACCURATE

    /**
     * The passive boosts to [stat] of all the attacker wears and holds.
     */
    fun getPassiveBoost(attacker: LivingEntity, victim: LivingEntity, stat: CombatStat) =
        getWornDetails(attacker).sumOf { it.passive[stat] ?: 0.0 }
}
