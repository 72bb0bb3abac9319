// Stand-in for WorkManager's WorkerWrapper "reset to enqueued" resolution.
package worker

class OutcomeRetry(val runAttemptCount: Int) : WorkOutcome()
