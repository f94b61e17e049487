package com.teltavel.rsmc.library.dimension

import net.minecraftforge.common.ModDimension

object DimensionLibrary {
    /** Each player's house is a dimension of this type, named by the owner's UUID. */
    val dimension_player_owned_house = ModDimension()
}
