// Stand-in for the host: plain entities that hold their fields, and their attributes.
package net.minecraft.entity

import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.Vec3d
import net.minecraft.util.text.ITextComponent
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import java.util.EnumMap
import java.util.Random
import java.util.UUID

abstract class Entity(var field_70170_p: World) {
    var field_70165_t = 0.0
    var field_70163_u = 0.0
    var field_70161_v = 0.0
    var field_70169_q = 0.0
    var field_70167_r = 0.0
    var field_70166_s = 0.0
    var field_70141_P = 0f
    var field_70140_Q = 0f
    var field_71093_bK: DimensionType = DimensionType.field_223227_a_
    private val id = nextId++
    private val uuid = UUID.randomUUID()
    private var motion = Vec3d(0.0, 0.0, 0.0)
    private var invisible = false

    fun func_145782_y() = id
    fun func_110124_au(): UUID = uuid
    open fun func_70089_S() = true
    /**
     * The box keeps only its bottom at the entity's y, unlike Minecraft's full box from width and
     * height.
     */
    fun func_174813_aQ() = AxisAlignedBB(field_70163_u)
    fun func_213303_ch() = Vec3d(field_70165_t, field_70163_u, field_70161_v)
    fun func_195048_a(pos: Vec3d) = func_70092_e(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c)
    fun func_70092_e(x: Double, y: Double, z: Double): Double {
        val dx = field_70165_t - x
        val dy = field_70163_u - y
        val dz = field_70161_v - z
        return dx * dx + dy * dy + dz * dz
    }
    fun func_70107_b(x: Double, y: Double, z: Double) {
        field_70165_t = x
        field_70163_u = y
        field_70161_v = z
    }
    /**
     * Every entity is 0.6 wide and 1.8 tall here, unlike Minecraft, which takes its size.
     */
    fun func_213311_cf() = 0.6f
    fun func_213302_cg() = 1.8f
    fun func_82150_aj() = invisible
    fun func_82142_c(invisible: Boolean) {
        this.invisible = invisible
    }
    fun func_213287_bg() = false
    fun func_213322_ci() = motion
    fun func_213317_d(motion: Vec3d) {
        this.motion = motion
    }
    open fun func_145747_a(component: ITextComponent) {}
    /**
     * Only sets the dimension and returns this entity, unlike Minecraft, which moves a copy into
     * the other world.
     */
    open fun func_212321_a(destination: DimensionType): Entity? {
        field_71093_bK = destination
        return this
    }

    private companion object {
        var nextId = 0
    }
}

abstract class LivingEntity(world: World) : Entity(world) {
    var field_70760_ar = 0f
    var field_70761_aq = 0f
    var health = 20f
    private val random = Random()
    private val attributes = HashMap<IAttribute, IAttributeInstance>()
    private val slots = EnumMap<EquipmentSlotType, ItemStack>(EquipmentSlotType::class.java)

    override fun func_70089_S() = health > 0
    fun func_70681_au() = random
    fun func_110148_a(attribute: IAttribute) = attributes.getOrPut(attribute) { IAttributeInstance(attribute.defaultValue) }
    fun func_184582_a(slot: EquipmentSlotType): ItemStack = slots[slot] ?: ItemStack.field_190927_a
    fun func_184201_a(slot: EquipmentSlotType, stack: ItemStack) {
        slots[slot] = stack
    }
    fun func_184614_ca() = func_184582_a(EquipmentSlotType.MAINHAND)
    fun func_184592_cb() = func_184582_a(EquipmentSlotType.OFFHAND)
    fun func_184609_a(hand: Hand) {}
    fun func_184602_cy() {}
}

class IAttribute(val defaultValue: Double)

class IAttributeInstance(private var baseValue: Double) {
    fun func_111126_e() = baseValue
    fun func_111128_a(value: Double) {
        baseValue = value
    }
}

object SharedMonsterAttributes {
    val field_111267_a = IAttribute(20.0)
    val field_111265_b = IAttribute(32.0)
    val field_111263_d = IAttribute(0.7)
    val field_111264_e = IAttribute(2.0)
}
