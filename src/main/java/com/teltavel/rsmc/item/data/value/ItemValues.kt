package com.teltavel.rsmc.item.data.value

import java.util.Properties

/**
 * Coin values of items, by item name, from the data file `item_values.properties`.
 */
object ItemValues {
    val itemValues: Map<String, Int> = Properties()
        .apply { ItemValues::class.java.getResourceAsStream("/data/rsmc/item_values.properties")!!.use(::load) }
        .entries.associate { (item, value) -> item as String to (value as String).toInt() }
        .toSortedMap()
}
