// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package k0

/** Compose foundation text input session request. */
class r_2 {
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
