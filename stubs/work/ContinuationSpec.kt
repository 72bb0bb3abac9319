// Stand-in for WorkManager's WorkContinuationImpl.
package work

/**
 * ids is always empty and prerequisitesOf throws, unlike WorkManager's.
 */
class ContinuationSpec {
    lateinit var runtime: WorkRuntime
    val ids: List<String> = emptyList()

    companion object {
        fun prerequisitesOf(continuation: ContinuationSpec): Set<String> = throw UnsupportedOperationException()
    }
}
