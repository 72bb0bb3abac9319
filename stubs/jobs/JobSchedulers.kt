// Stand-in for WorkManager's SystemJobScheduler helpers.
package jobs

/**
 * Both helpers throw instead of listing or cancelling jobs.
 */
object JobSchedulers {
    @JvmField
    val token: Any? = null

    fun pendingJobs(context: android.content.Context, jobScheduler: android.app.job.JobScheduler?): List<Any?>? =
        throw UnsupportedOperationException()

    fun cancelJob(jobScheduler: android.app.job.JobScheduler?, id: Int) {
        throw UnsupportedOperationException()
    }
}
