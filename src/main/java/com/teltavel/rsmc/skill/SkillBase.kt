package com.teltavel.rsmc.skill

import com.teltavel.rsmc.MODID
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation

/**
 * A skill as the mod defines it; [coordinates] and [index] place it on the skills screen.
 */
class SkillBase(
    override val name: String,
    val colors: Pair<Int, Int>,
    val coordinates: Pair<Int, Int>,
    val index: Int,
    val onLevelChange: (Int, Int, LivingEntity) -> Unit
) : NamedObject {
    val skillGuide = SkillGuide()
    val skillIcon = ResourceLocation(MODID, "textures/skill/$name.png")
}
