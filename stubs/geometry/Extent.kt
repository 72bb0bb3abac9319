// Stand-in for Compose UI geometry's Size value class (packedValue; isEmpty).
package geometry

class Extent(val packedValue: Long) {
    companion object {
        fun isEmpty(packedValue: Long): Boolean = throw UnsupportedOperationException()
    }
}
