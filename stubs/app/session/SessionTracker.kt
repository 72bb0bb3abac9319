// Stand-in for the missing SessionTracker that SyncCoroutine case 2 refreshes.
package app.session

class SessionTracker {
    fun refresh(): Unit = throw UnsupportedOperationException()
}
