// Stand-in for the host: NBT tags, a compound as a map and a list as a list.
package net.minecraft.nbt

interface INBT

class CompoundNBT : HashMap<String, Any>(), INBT {
    fun func_74774_a(key: String, value: Byte) {
        put(key, value)
    }
    fun func_74757_a(key: String, value: Boolean) = func_74774_a(key, (if (value) 1 else 0).toByte())
    fun func_74767_n(key: String) = get(key) == 1.toByte()
    fun func_74783_a(key: String, value: IntArray) {
        put(key, value)
    }
    fun func_218657_a(key: String, value: INBT) = put(key, value)
}

class ListNBT : ArrayList<INBT>(), INBT
