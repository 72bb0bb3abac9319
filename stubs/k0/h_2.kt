// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package k0

/** Compose foundation cursor animation state. */
class h_2 {
    @JvmField val c: Alpha = Alpha()

    class Alpha {
        fun g(): Float = 0f
    }
}
