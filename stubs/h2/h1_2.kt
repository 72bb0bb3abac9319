// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package h2

/** Compose ui platform composition locals. */
object h1_2 {
    @JvmField val s: Any? = null
    @JvmField val t: Any? = null
    @JvmField val w: Any? = null
}
