// Stand-in for a fallback holder (NONE).
package handles

object Fallbacks {
    @JvmField
    val NONE: Any? = null
}
