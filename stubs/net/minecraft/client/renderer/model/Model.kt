// Stand-in for the host: a model and the boxes its parts are built of.
package net.minecraft.client.renderer.model

open class Model

/** A box from (x1, y1, z1) to (x2, y2, z2), grown by delta on every side. */
class ModelBox(x: Float, y: Float, z: Float, width: Int, height: Int, depth: Int, delta: Float) {
    val field_78252_a = x - delta
    val field_78250_b = y - delta
    val field_78251_c = z - delta
    val field_78248_d = x + width + delta
    val field_78249_e = y + height + delta
    val field_78246_f = z + depth + delta
}
