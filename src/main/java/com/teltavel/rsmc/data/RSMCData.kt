package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.combat.equipment.EquipmentData
import com.teltavel.rsmc.skill.prayer.PrayerData
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraftforge.fml.server.ServerLifecycleHooks
import java.util.WeakHashMap

/**
 * The mod's data of one entity.
 */
class RSMCData {
    val skills = SkillSet()
    val prayer = PrayerData()
    val equipment = EquipmentData()
    var coins = 0L
    /** Game time at which each cooldown last started, by name. */
    internal val cooldowns = HashMap<String, Long>()
}

private val entityData = WeakHashMap<LivingEntity, RSMCData>()

fun LivingEntity.getRsmc(): RSMCData = entityData.getOrPut(this, ::RSMCData)

/**
 * True while fewer than [time] game ticks passed since the cooldown [name] last started; otherwise
 * starts it again and returns false.
 */
fun LivingEntity.hasCooldown(name: String, time: Long): Boolean {
    val now = field_70170_p.func_82737_E()
    val cooldowns = getRsmc().cooldowns
    val started = cooldowns[name]
    if (started != null && now - started < time) return true
    cooldowns[name] = now
    return false
}

/**
 * The data of the players logged in on the client ([remote]) or server side, by entity id; null
 * when that side has no world or server running.
 */
fun getAllPlayerData(remote: Boolean): Map<Int, RSMCData>? {
    val players = if (remote) Minecraft.func_71410_x().field_71441_e?.func_217369_A()
    else ServerLifecycleHooks.getCurrentServer()?.func_184103_al()?.func_181057_v()
    return players?.associate { it.func_145782_y() to it.getRsmc() }
}
