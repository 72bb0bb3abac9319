// Stand-in for WorkManager's EnqueueRunnable helpers (token = the class tag; process = enqueue).
package enqueue

object WorkPlanner {
    @JvmField
    val token: Any? = null

    fun process(continuation: work.ContinuationSpec): Boolean = throw UnsupportedOperationException()
}
