// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package v

/** Compose foundation LazyListState. */
class s_2 {
    @JvmField val f: androidx.compose.runtime.State<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField val p: Prefetch = Prefetch()
    @JvmField val d: Any? = null

    class Prefetch {
        fun a(index: Int, constraints: Any?, tracker: Any?, callback: s4.p_2): x.h0_2 = x.h0_2()
    }
}
