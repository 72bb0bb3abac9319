// Stand-in for a Preconditions helper under an R8 name (r = checkState).
package b7

object a_2 {
    // d = a cached icon, as ScreenTextContent reads and stores it.
    @JvmField var d: t1.f_2? = null

    // u = coerceIn for ints, t = coerceIn for floats.
    @JvmStatic
    fun u(value: Int, min: Int, max: Int): Int = throw UnsupportedOperationException()

    @JvmStatic
    fun t(value: Float, min: Float, max: Float): Float = throw UnsupportedOperationException()

    @JvmStatic
    fun r(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
