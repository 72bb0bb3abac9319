// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package p

/** Compose foundation ScrollingLogic. */
class d2_2 {
    fun e(offset: Long): Float = 0f
    fun i(delta: Float): Float = delta
}
