package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatStat
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack

/**
 * An item that can be worn or wielded in combat.
 */
interface EquipmentItem {
    val equipmentDetails: EquipmentDetails
    val weaponDetails: WeaponDetails? get() = null
}

/**
 * The stats an item gives, the levels needed to use it, and the boosts it gives passively.
 */
class EquipmentDetails(
    val stats: Map<CombatStat, Double>,
    private val requirements: SkillRequirements? = null,
    val passive: Map<CombatStat, Double> = emptyMap()
) {
    fun getEquipRequirements(stack: ItemStack) = requirements
}

/**
 * [attackTime]: game ticks between two attacks.
 */
class WeaponDetails(val attackTime: Long) {
    fun getMeleeAttackTime(stack: ItemStack) = attackTime
}

fun getEquipmentDetails(stack: ItemStack) = (stack.func_77973_b() as? EquipmentItem)?.equipmentDetails

fun getWeaponDetails(stack: ItemStack) = (stack.func_77973_b() as? EquipmentItem)?.weaponDetails

/**
 * The details of all the entity wears and holds, its cape slot included.
 */
fun getWornDetails(entity: LivingEntity) =
    (EquipmentSlotType.values().map(entity::func_184582_a) + entity.getRsmc().equipment.inventory.getCape())
        .mapNotNull(::getEquipmentDetails)

object CombatCalculator {
    fun getStatBonus(entity: LivingEntity, stat: CombatStat) = getWornDetails(entity).sumOf { it.stats[stat] ?: 0.0 }
}
