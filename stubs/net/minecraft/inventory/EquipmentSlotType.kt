// Stand-in for the host: equipment slots.
package net.minecraft.inventory

enum class EquipmentSlotType { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
