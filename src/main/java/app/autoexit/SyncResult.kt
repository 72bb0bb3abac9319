package app.autoexit

/** What the worker does with a local punch after its upload. */
sealed interface SyncResult

/** The punch is on the server; serverTime is its server instant in epoch milliseconds, if known. */
data class SyncedResult(val serverTime: Long?) : SyncResult
