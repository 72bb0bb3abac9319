// Stand-in for WorkManager's namespaced JobScheduler lookup (API 34+).
package jobs

object NamespacedJobs {
    fun forContext(context: android.content.Context): android.app.job.JobScheduler = throw UnsupportedOperationException()
}
