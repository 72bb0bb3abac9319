// Stand-in for Firebase App Check's Play Integrity exchange request (its network client and retry state).
package app.check.tasks

import java.net.URL

class ExchangeRequest(val connection: Connection, val attempt: Attempt) {
    /** The App Check network client. */
    class Connection {
        val projectId: Any? = null
        val appId: Any? = null
        val apiKey: Any? = null

        fun sendRequest(url: URL, body: ByteArray, attempt: Attempt, verbose: Boolean): String =
            throw UnsupportedOperationException()
    }

    /** The retry back-off state (until = end of the back-off window). */
    class Attempt {
        val until: Long = 0L
    }
}
