// Stand-in for the Firestore SDK's LocalStore (runQuery = executeQuery; graph = its mutation queue and document cache).
package local

class SyncContext {
    lateinit var graph: Graph

    fun runQuery(query: query.QuerySpec, usePreviousResults: Boolean): QueryRun = throw UnsupportedOperationException()

    /** A query run (its documents and remote keys). */
    class QueryRun {
        val documents: Any? = null
        val remoteKeys: Any? = null
    }

    /** The local store parts (changes = overlay cache, documents = remote document cache). */
    class Graph {
        val changes: Any? = null
        val documents: Any? = null
    }
}
