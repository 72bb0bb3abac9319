/*
 * Conflict variant of SyncResult, holding a reason and the remote employee state.
 */
package app.autoexit

import app.local.EmployeeStateLocalEntity

data class ConflictResult(val reason: String, val remoteState: EmployeeStateLocalEntity) : SyncResult {
    /**
     * Prints under the label Conflict, not the class name.
     */
    override fun toString(): String = "Conflict(reason=$reason, remoteState=$remoteState)"
}
