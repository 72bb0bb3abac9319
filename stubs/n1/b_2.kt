// Stand-in for Compose ui-geometry Offset (boxed; a = the packed value) and its helpers under an R8 name.
package n1

class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(x: Float, y: Float, mask: Int): Long = 0L

        @JvmStatic
        fun f(factor: Float, offset: Long): Long = 0L
    }
}
