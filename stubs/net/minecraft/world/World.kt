// Stand-in for the host: a world holds its entities and a game time.
package net.minecraft.world

import net.minecraft.entity.Entity
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvent
import java.util.Random

open class World(val field_72995_K: Boolean) {
    val field_73012_v = Random()
    val entities = ArrayList<Entity>()
    var gameTime = 0L

    fun func_82737_E() = gameTime
    fun func_217376_c(entity: Entity) = entities.add(entity)
    fun func_184134_a(x: Double, y: Double, z: Double, sound: SoundEvent, category: SoundCategory, volume: Float, pitch: Float, distanceDelay: Boolean) {}
}
