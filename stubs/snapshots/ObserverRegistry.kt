// Stand-in for Compose runtime's SnapshotStateObserver (lock, sending flag, pending changes).
package snapshots

class ObserverRegistry {
    val lock = Any()
    var sending = false
    lateinit var pending: Pending

    fun drainChanges(): Boolean = throw UnsupportedOperationException()

    /** The pending observation vector (content, size). */
    class Pending {
        val content: Array<Any?> = emptyArray()
        val size: Int = 0
    }
}
