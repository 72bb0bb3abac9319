// Stand-in for foundation's lazy-grid prefetch state (item providers and prefetcher).
package list

class ListState {
    val usesDirectProvider: Boolean = false
    val directProvider: ItemProvider? = null
    lateinit var lazyProvider: androidx.compose.runtime.State<Any?>
    lateinit var prefetcher: Prefetcher

    /** The prefetcher (schedule). */
    class Prefetcher {
        fun schedule(index: Int, constraints: Long, isHighPriority: Boolean, onDone: callbacks.PrefetchDone): Any? =
            throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val saver: Any? = null
    }
}
