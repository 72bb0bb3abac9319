// Stand-in for a Preconditions helper under an R8 name (r = checkState).
package b7

object a_2 {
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
