package com.teltavel.rsmc.skill

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.world.World

object FireworkHelper {
    /**
     * A firework rocket with one explosion of the given shape type, trail and flicker (0 or 1) and
     * colours, with a flight duration of [flight].
     */
    fun makeFirework(type: Int, trail: Int, flight: Int, flicker: Int, vararg colors: Int): ItemStack {
        val explosion = CompoundNBT()
        explosion.func_74774_a("Type", type.toByte())
        explosion.func_74774_a("Trail", trail.toByte())
        explosion.func_74774_a("Flicker", flicker.toByte())
        explosion.func_74783_a("Colors", colors)
        val rocket = ItemStack(Items.field_196152_dE)
        val fireworks = rocket.func_190925_c("Fireworks")
        fireworks.func_74774_a("Flight", flight.toByte())
        fireworks.func_218657_a("Explosions", ListNBT().apply { add(explosion) })
        return rocket
    }

    /**
     * Launches four rockets around the entity, one at each corner of its block.
     */
    fun spawnRocketsAtEntity(entity: LivingEntity, world: World, rocket: ItemStack) {
        for (dx in doubleArrayOf(-1.0, 1.0)) {
            for (dz in doubleArrayOf(-1.0, 1.0)) {
                world.func_217376_c(FireworkRocketEntity(world, entity.field_70165_t + dx, entity.field_70163_u, entity.field_70161_v + dz, rocket))
            }
        }
    }
}
