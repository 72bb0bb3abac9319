// Stand-in for a library class that only library copies in src/main/java use (no job runs it).
package p

/** Compose foundation ScrollingLogic (scrollable state holder with its orientation). */
abstract class d2_2 {
    abstract val d: e1_2

    fun e(offset: Long): Float = 0f
    fun i(delta: Float): Float = delta
}
