// Stand-in for the host: Forge's mod marker.
package net.minecraftforge.fml.common

annotation class Mod(val value: String)
