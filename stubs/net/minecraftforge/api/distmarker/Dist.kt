// Stand-in for the host: Forge's side markers.
package net.minecraftforge.api.distmarker

enum class Dist { CLIENT }

annotation class OnlyIn(val value: Dist)
