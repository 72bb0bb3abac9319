// Stand-in for kotlin.ranges until.
package util

object Ranges {
    fun until(start: Int, end: Int): IntRange = start until end
}
