// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package p

/** Compose foundation velocity-tracked drag state. */
class y0_2 {
    @JvmField val a: Long = 0L

    fun a(event: Any): y0_2 = this
}
