// Stand-in for WorkManager's WorkerWrapper "finished" resolution (state = the worker's Result).
package worker

class OutcomeFinished(val state: Any?) : WorkOutcome()
