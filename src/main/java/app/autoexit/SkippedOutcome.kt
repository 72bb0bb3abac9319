/*
 * Skipped variant of SyncOutcome that wraps only the remote employee state.
 */
package app.autoexit

import app.local.EmployeeStateLocalEntity

data class SkippedOutcome(
    val remoteState: EmployeeStateLocalEntity
) : SyncOutcome {
    override fun toString(): String = "Skipped(remoteState=$remoteState)"
}
