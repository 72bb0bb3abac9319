/*
 * Conflict variant of SyncOutcome, holding a reason and the remote employee state.
 */
package app.autoexit

import app.local.EmployeeStateLocalEntity

data class ConflictOutcome(val reason: String, val remoteState: EmployeeStateLocalEntity) : SyncOutcome {
    /**
     * Prints under the label Conflict, not the class name.
     */
    override fun toString(): String = "Conflict(reason=$reason, remoteState=$remoteState)"
}
