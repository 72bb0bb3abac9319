// Stand-in for Compose UI unit's lerp.
package math

object Interpolation {
    fun lerp(start: Any?, stop: Any?, fraction: Float): Any? = throw UnsupportedOperationException()
}
