// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package k0

/** Compose foundation LegacyAdaptingPlatformTextInputModifierNode. */
class b_2 {
    @JvmField var a: Attached? = null

    class Attached {
        @JvmField var v: Any? = null
        @JvmField var w: Any? = null
    }
}
