/*
 * Colours are packed as 24-bit 0xRRGGBB integers with no alpha byte. There is a set of plain named
 * colours and, in Skill, one pair for each skill that can tint that skill's cape layers.
 */
package com.teltavel.rsmc

object Colors {
    /**
     * Red sits in the high byte and blue in the low byte, so COLOR_ORANGE below is full red with
     * half green.
     */
    const val COLOR_RED = 0xFF0000
    const val COLOR_GREEN = 0x00FF00
    const val COLOR_BLUE = 0x0000FF
    const val COLOR_YELLOW = 0xFFFF00
    const val COLOR_MAGENTA = 0xFF00FF
    const val COLOR_CYAN = 0x00FFFF
    const val COLOR_ORANGE = 0xFF8000
    const val COLOR_BLACK = 0x000000
    const val COLOR_WHITE = 0xFFFFFF

    /**
     * Each skill's cape colour, then its trim colour.
     */
    object Skill {
        /**
         * Each value is a Kotlin Pair built with infix to and read as first and second. CapeItem
         * tints its cape and charm layers with a skill's first colour and its trim layer with the
         * second.
         */
        val attack = 0x9B1C1C to 0xE8C547
        val strength = 0x1E6B2E to 0xD9D9D9
        val defence = 0x3B5BA5 to 0xC0C0C0
        val ranged = 0x4E7A27 to 0x8B5A2B
        val sight = 0x6FA8DC to 0xFFFFFF
        val evasion = 0x7F8C8D to 0x2C3E50
        val magic = 0x2B3A8C to 0xE5E5E5
        val will = 0x6C3483 to 0xF4D03F
        val warding = 0x1ABC9C to 0x0B5345
        val constitution = 0xC0392B to 0xFFFFFF
        val prayer = 0xF5F5DC to 0xD4AC0D
        val summoning = 0x17A589 to 0xF0B27A
        val mining = 0x5D6D7E to 0x85C1E9
        val smithing = 0x6E2C00 to 0xA6ACAF
        val hunter = 0x7D6608 to 0x1E8449
        val crafting = 0x935116 to 0xF8C471
        val slayer = 0x212121 to 0xB03A2E
        val woodcutting = 0x145A32 to 0x784212
        val firemaking = 0xE67E22 to 0xF1C40F
        val fletching = 0x0E6655 to 0xAED6F1
        val construction = 0xA04000 to 0xF5CBA7
        val thieving = 0x4A235A to 0x17202A
        val farming = 0x27AE60 to 0x6E2C00
        val herblore = 0x52BE80 to 0x1D8348
        val fishing = 0x2E86C1 to 0xD6EAF8
        val cooking = 0x78281F to 0xF7DC6F
        val runecrafting = 0xB9770E to 0x5B2C6F
        val agility = 0x283747 to 0xEC7063
    }
}
