// Stand-in for WorkManager's Schedulers.schedule.
package work

object Schedulers {
    fun schedule(tasks: Any?, database: Any?, schedulers: Any?) {
        throw UnsupportedOperationException()
    }
}
