/*
 * The /rsmcsetlevel command checks the skill name and the level, then moves the skill's experience
 * to exactly that level's threshold.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.MAX_LEVEL
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.experienceForLevel
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.util.text.StringTextComponent

/**
 * Sets one of the player's skills to a level, through its experience, so handlers and milestones run.
 */
object CommandSetLevel : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.func_197057_a("rsmcsetlevel").then(wordArg("skill").then(wordArg("level").executes {
            val player = it.source.func_197035_h()
            // The name is lowercased so that mixed-case input can still match a registered
            // lowercase skill name.
            val skillName = it.string("skill").lowercase()
            // Skills.get returns null for a name that was never registered.
            val base = Skills.get(skillName)
            val level = it.string("level").toIntOrNull()
            if (base == null) {
                player.func_145747_a(StringTextComponent("Unknown skill $skillName"))
                return@executes 0
            }
            // The toIntOrNull result is null for non-numeric input, so that input fails here along
            // with out-of-range numbers.
            if (level == null || level !in 1..MAX_LEVEL) {
                player.func_145747_a(StringTextComponent("Invalid level ${it.string("level")}; must be 1 to $MAX_LEVEL"))
                return@executes 0
            }
            val skill = player.getRsmc().skills[base]
            // The difference can be negative, which lowers the level. For example, level 2 needs
            // floor(floor(1 + 300·2^(1/7)) / 4) = 83 XP, so a player holding 100 XP gets −17. The
            // handler and the milestones run only if the level actually changes.
            skill.addXP(experienceForLevel(level) - skill.totalExperience, player)
            player.func_145747_a(StringTextComponent("Set $skillName to level $level"))
            Command.SINGLE_SUCCESS
        })))
    }
}
