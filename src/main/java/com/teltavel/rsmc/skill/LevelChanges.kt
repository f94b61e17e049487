package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.SharedMonsterAttributes

val defaultLevelChange: (Int, Int, LivingEntity) -> Unit = { _, _, _ -> }

/**
 * Max health follows the level, two points a level: level 10 gives vanilla's 20.
 */
val constitutionLevelChange: (Int, Int, LivingEntity) -> Unit = { _, newLevel, entity ->
    entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(newLevel * 2.0)
}

/**
 * Stops the active prayers whose requirements the new level no longer meets.
 */
val prayerLevelChange: (Int, Int, LivingEntity) -> Unit = { _, _, entity ->
    entity.getRsmc().prayer.active.removeIf { !it.requirements.checkAndNotify(entity) }
}
