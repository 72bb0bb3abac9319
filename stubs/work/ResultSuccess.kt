// Stand-in for WorkManager's ListenableWorker.Result.Success.
package work

class ResultSuccess(val outputData: Any?)
