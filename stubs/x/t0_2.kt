// Stand-in for a foundation layout measure scope under its R8 name (e = its placeables: b = size, c = packed size at an index).
package x

class t0_2 {
    @JvmField
    var e: Placeables? = null

    class Placeables {
        fun b(): Int = throw UnsupportedOperationException()

        fun c(index: Int): Long = throw UnsupportedOperationException()
    }
}
