/*
 * Skipped variant of SyncResult that wraps only the remote employee state.
 */
package app.autoexit

import app.local.EmployeeStateLocalEntity

data class SkippedResult(val remoteState: EmployeeStateLocalEntity) : SyncResult {
    override fun toString(): String = "Skipped(remoteState=$remoteState)"
}
