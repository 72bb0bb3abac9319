// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package work

class ResultRetry
