// Stand-in for the host: a navigator with no terrain. A path to a target is a straight line to its
// block, found when the target lies within the mob's follow range, else none.
package net.minecraft.pathfinding

import net.minecraft.entity.Entity
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.util.math.BlockPos

class PathPoint(val field_75839_a: Double, val field_75837_b: Double, val field_75838_c: Double)

class Path(private val end: PathPoint) {
    fun func_75870_c() = end
}

class PathNavigator(private val entity: MonsterEntity) {
    private var path: Path? = null

    fun func_75494_a(target: Entity, accuracy: Int): Path? {
        val range = entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e()
        if (entity.func_195048_a(target.func_213303_ch()) > range * range) return null
        val pos = BlockPos(target)
        return Path(PathPoint(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble()))
    }

    fun func_75484_a(path: Path?, speed: Double): Boolean {
        this.path = path
        return path != null
    }

    fun func_75497_a(target: Entity, speed: Double) = func_75484_a(func_75494_a(target, 0), speed)
    fun func_75499_g() {
        path = null
    }
    fun func_75500_f() = path == null
    fun func_75505_d() = path
}
