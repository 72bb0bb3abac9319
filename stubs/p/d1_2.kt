// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package p

/** Compose foundation drag pointer scope. */
class d1_2 {
    @JvmField var e: Any? = null

    fun f(event: Any) {}

    companion object {
        @JvmStatic fun e(change: Any?): Any? = null
    }
}
