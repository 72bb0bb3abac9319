// Stand-in for WorkManager's WorkInfo.State helpers (isFinished, name).
package support

object WorkStates {
    fun isFinished(state: Int): Boolean = throw UnsupportedOperationException()

    fun describe(state: Int): String = throw UnsupportedOperationException()
}
