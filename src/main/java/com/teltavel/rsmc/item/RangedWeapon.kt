package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.entity.TargetedProjectileHeading
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.projectile.ArrowEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

/**
 * An item that attacks by shooting.
 */
interface RangedWeapon

object RangedWeaponHelper {
    /**
     * Shoots an arrow along [aiming] once the weapon's attack time, adjusted by the fighting
     * style, has passed since the entity last attacked.
     */
    fun useAttack(stack: ItemStack, entity: LivingEntity, world: World, aiming: TargetedProjectileHeading) {
        val details = getWeaponDetails(stack) ?: return
        val attackTime = entity.getRsmc().equipment.fightingStyle.getAttackTime(details.attackTime)
        if (entity.hasCooldown("lastAttack", attackTime)) return
        val arrow = ArrowEntity(world, entity)
        aiming.aim(arrow)
        world.func_217376_c(arrow)
    }
}
