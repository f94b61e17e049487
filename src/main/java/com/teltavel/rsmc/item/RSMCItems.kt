/*
 * Defines the mod's items and collects them for registration. There is one cape per skill, each
 * drawn as layers in that skill's colours, and a shortbow with level requirements and an attack
 * time. RSMC registers RSMCItems.all when the item registry event fires.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.MODID
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.EquipmentDetails
import com.teltavel.rsmc.skill.combat.EquipmentItem
import com.teltavel.rsmc.skill.combat.WeaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatStat
import net.minecraft.item.Item

/**
 * A skill's cape, in the skill's colours: the cape, its trim once trimmed, and a translucent charm
 * once charmed.
 */
class CapeItem(skill: SkillBase) : Item(Properties()), CapeProvider {
    /**
     * Layers draw in list order, so the trim and the charm are painted over the base cape.
     */
    override val layers = listOf(
        CapeLayer("cape", skill.colors.first),
        CapeLayer("trim", skill.colors.second, TRIMMED),
        CapeLayer("charm", skill.colors.first, CHARMED, true)
    )

    companion object {
        // These values are also the NBT keys that the rsmctrim and rsmccharm commands set.
        const val TRIMMED = "trimmed"
        const val CHARMED = "charmed"
    }
}

class ShortbowItem : Item(Properties()), RangedWeapon, EquipmentItem {
    /**
     * Using the bow needs Ranged level 10.
     */
    override val equipmentDetails = EquipmentDetails(
        mapOf(CombatStat.RANGED_ACCURACY to 8.0, CombatStat.RANGED_STRENGTH to 64.0),
        SkillRequirements().require(Skills.RANGED, 10)
    )
    /**
     * The bow attacks every 20 ticks; the RAPID fighting style scales this by 0.75 to 15 ticks.
     */
    override val weaponDetails = WeaponDetails(20)
}

object RSMCItems {
    /**
     * Capes are keyed by SkillBase. A skill named attack would get the registry name
     * rsmc:attack_cape.
     */
    val capes = Skills.associateWith { CapeItem(it).apply { setRegistryName(MODID, "${it.name}_cape") } }
    val shortbow = ShortbowItem().apply { setRegistryName(MODID, "shortbow") }
    /**
     * This getter builds a new list on each call, with the capes in Skills order followed by the
     * shortbow.
     */
    val all: List<Item> get() = capes.values + shortbow
}
