// Stand-in for Compose geometry helpers (roundToInt, Rect from packed offset and size).
package geometry

object GeometryMath {
    fun roundToInt(value: Float): Int = throw UnsupportedOperationException()

    fun rectOf(offset: Long, size: Long): Any = throw UnsupportedOperationException()
}
