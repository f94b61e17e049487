// Stand-in for the host: the client's item colour handlers.
package net.minecraft.client.renderer.color

class ItemColors
