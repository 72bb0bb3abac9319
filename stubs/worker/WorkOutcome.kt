// Stand-in for WorkManager's WorkerWrapper resolution result.
package worker

open class WorkOutcome
