// Stand-in for Compose graphics' Color (boxed packed value, Unspecified, copy(alpha), alpha).
package graphics

class ColorValue(@JvmField val value: Long) {
    companion object {
        val DEFAULT_COLOR: Long
            get() = throw UnsupportedOperationException()

        fun withAlpha(alpha: Float, color: Long): Long = throw UnsupportedOperationException()

        fun alpha(color: Long): Float = throw UnsupportedOperationException()
    }
}
