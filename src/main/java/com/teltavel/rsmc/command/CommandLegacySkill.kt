/*
 * Registers the rsmclegacy command, which moves experience from one skill to another for the
 * player who runs it, but only between the skill pairs listed in allowedSkills. The command's
 * three word arguments flow into transferExp. That method resolves the skill names, checks the
 * pair with checkValidSkillTransfer, parses the amount and moves it with two addXP calls.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent

object CommandLegacySkill : RSMCCommand {

    /**
     * A transfer is allowed when the source skill is in an entry's first array and the target in
     * the same entry's second array. So WILL or WARDING may go to MAGIC or DEFENCE, and SIGHT or
     * EVASION to RANGED or DEFENCE.
     */
    private val allowedSkills = listOf(
        arrayOf(Skills.WILL, Skills.WARDING) to arrayOf(Skills.MAGIC, Skills.DEFENCE),
        arrayOf(Skills.SIGHT, Skills.EVASION) to arrayOf(Skills.RANGED, Skills.DEFENCE)
    )

    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands
            .func_197057_a("rsmclegacy")
            .then(wordArg("fromSkill").then(wordArg("toSkill").then(wordArg("amount").executes {
                val player: PlayerEntity = it.source.func_197035_h()
                transferExp(
                    player,
                    it.string("fromSkill").toLowerCase(),
                    it.string("toSkill").toLowerCase(),
                    it.string("amount")
                )
            })))

        dispatcher.register(command)
    }

    private fun transferExp(player: PlayerEntity, fromSkillName: String, toSkillName: String, amountString: String): Int {
        val skills = player.getRsmc().skills
        // An unknown skill name ends the command with 0 and sends no message to the player.
        val fromSkillBase = Skills.get(fromSkillName) ?: return 0
        val toSkillBase = Skills.get(toSkillName) ?: return 0
        if (!checkValidSkillTransfer(fromSkillBase, toSkillBase)) {
            player.func_145747_a(StringTextComponent("Cannot transfer exp from $fromSkillName to $toSkillName"))
            return 0
        }
        val fromSkill: Skill = skills[fromSkillBase]
        val toSkill: Skill = skills[toSkillBase]
        val amount = if (amountString == "all") {
            fromSkill.totalExperience
        } else {
            // Text that does not parse, or that parses to NaN, leaves amount null.
            amountString.toDoubleOrNull()?.takeUnless { it.isNaN() }
        }
        if (amount == null) {
            player.func_145747_a(StringTextComponent("Invalid amount $amountString; must be number or all"))
            return 0
        }
        // The amount is capped at the source's total and floored at zero: asking for 500 with 200
        // available moves 200, and a negative request moves nothing.
        val trueAmount = minOf(amount, fromSkill.totalExperience).coerceAtLeast(0.0)
        fromSkill.addXP(-trueAmount, player, false)
        toSkill.addXP(trueAmount, player, false)
        player.func_145747_a(StringTextComponent("You have ${fromSkill.totalExperience} remaining to transfer"))
        return Command.SINGLE_SUCCESS
    }

    private fun checkValidSkillTransfer(fromSkillBase: SkillBase, toSkillBase: SkillBase): Boolean {
        // Since forEach is inline, the return inside it leaves checkValidSkillTransfer itself at
        // the first matching entry.
        allowedSkills.forEach { (from, to) ->
            if (from.contains(fromSkillBase) && to.contains(toSkillBase)) {
                return true
            }
        }
        return false
    }

}
