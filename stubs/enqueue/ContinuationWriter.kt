// Stand-in for WorkManager's continuation insertion into the database.
package enqueue

object ContinuationWriter {
    fun write(database: Any?, tasks: Any?, continuation: work.ContinuationSpec) {
        throw UnsupportedOperationException()
    }
}
