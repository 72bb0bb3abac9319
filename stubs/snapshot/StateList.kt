// Stand-in for Compose runtime's SnapshotStateList (add).
package snapshot

class StateList {
    fun add(element: Any?): Boolean = throw UnsupportedOperationException()
}
