// Stand-in for foundation's ScrollingLogic (direction, offset conversion, scrollBy).
package scrolling

/**
 * Each method throws here, whereas foundation's ScrollingLogic returns converted offsets.
 */
class ScrollLogic {
    var nestedScope: Any? = null

    fun reverseIfNeeded(offset: Long): Long = throw UnsupportedOperationException()

    fun toOffset(delta: Float): Long = throw UnsupportedOperationException()

    fun offsetToFloat(offset: Long): Float = throw UnsupportedOperationException()

    fun scrollBy(scope: Any?, offset: Long, source: Int): Long = throw UnsupportedOperationException()
}
