// Stand-in for Compose runtime's SnapshotStateObserver.ObservedScopeMap (changed set and callback).
package snapshots

class Observation {
    lateinit var changes: Changes
    lateinit var onChanged: (Any?) -> Unit

    /** The changed-value scatter set (elements, metadata; clear). */
    class Changes {
        val elements: Array<Any?> = emptyArray()
        val metadata: LongArray = LongArray(0)

        fun clear() {
            throw UnsupportedOperationException()
        }
    }
}
