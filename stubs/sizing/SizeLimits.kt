// Stand-in for a pair of size limits (START, END).
package sizing

object SizeLimits {
    @JvmField
    val START: Any? = null

    @JvmField
    val END: Any? = null
}
