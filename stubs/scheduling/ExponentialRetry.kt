// Stand-in for the Firestore SDK's ExponentialBackoff (runAfterDelay = backoffAndRun).
package scheduling

class ExponentialRetry(val queue: Dispatcher, val timerId: TimerKind, val initialDelayMs: Long, val maxDelayMs: Long) {
    fun runAfterDelay(task: Runnable) {
        throw UnsupportedOperationException()
    }
}
