package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.util.ResourceLocation

/**
 * A page of a skill's guide, as the guide screen shows it.
 */
interface Guide

class SkillOverviewGuide(val skill: SkillBase, val key: String) : Guide

class TitledBasicGuide(val title: String, val icon: ResourceLocation, val description: String) : Guide

/**
 * A skill's guide pages, in the order they were added.
 */
class SkillGuide {
    val guides = ArrayList<Guide>()

    fun addGuide(guide: Guide) {
        guides += guide
    }
}
