// Stand-in for Compose ui-geometry Offset helpers under an R8 name.
package n1

object b_2 {
    fun a(x: Float, y: Float, mask: Int): Long = 0L

    fun f(factor: Float, offset: Long): Long = 0L
}
