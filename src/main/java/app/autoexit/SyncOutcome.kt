package app.autoexit

import app.local.EmployeeStateLocalEntity

/** What the upload transaction did with one punch. */
sealed interface SyncOutcome

/** The punch was written to the server. */
object RecordedOutcome : SyncOutcome {
    override fun toString(): String = "Recorded"
}

/** An automatic punch that the server state makes needless; nothing was written. */
data class DiscardedOutcome(val remoteState: EmployeeStateLocalEntity) : SyncOutcome {
    override fun toString(): String = "Discarded(remoteState=$remoteState)"
}
