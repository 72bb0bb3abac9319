// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package p

/** Compose foundation drag delta check. */
object x0_2 {
    @JvmStatic fun a(delta: Float): Boolean = true
}
