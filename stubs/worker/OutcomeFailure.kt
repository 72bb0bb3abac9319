// Stand-in for WorkManager's WorkerWrapper "failed" resolution.
package worker

class OutcomeFailure(val outcome: Any?) : WorkOutcome()
