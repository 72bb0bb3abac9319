// Stand-in for Compose runtime's Snapshot companion helpers (current, makeCurrentNonObservable, restoreNonObservable).
package snapshot

object Snapshots {
    fun current(): Snap? = throw UnsupportedOperationException()

    fun enter(previous: Snap?): Any? = throw UnsupportedOperationException()

    fun restore(previous: Snap?, entered: Any?, observer: Any?) {
        throw UnsupportedOperationException()
    }

    /** A snapshot (readObserver). */
    class Snap {
        fun readObserver(): Any? = throw UnsupportedOperationException()
    }
}
