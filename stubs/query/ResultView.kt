// Stand-in for the Firestore SDK's View (computeDocChanges, applyChanges).
package query

class ResultView(val query: QuerySpec, val remoteKeys: model.KeySet) {
    fun computeChanges(documents: model.DocumentMap, previous: Any?): Any? = throw UnsupportedOperationException()

    fun applyChanges(changes: Any?, targetChange: Any?, limboResolutionEnabled: Boolean): Change =
        throw UnsupportedOperationException()

    /** A view change (snapshot = its ViewSnapshot). */
    class Change {
        val snapshot: Any? = null
    }
}
