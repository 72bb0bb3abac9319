package app.attendance3

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.punch.error.EmployeeState

/** What the terminal shows: the employees, the selection and its PIN, and the device's status. */
data class TerminalUiState(
    val employees: List<EmployeeLocalEntity>,
    val selectedId: String?,
    val pinLength: Int,
    val busy: Boolean,
    val message: String?,
    val online: Boolean,
    val pending: Int,
    val device: DeviceEnrollmentLocalEntity?,
    val canClockIn: Boolean,
    val canClockOut: Boolean,
) {
    companion object {
        /**
         * Builds the state from the nine combined values: employees, selected id, PIN, busy,
         * message, online, pending count, device and the selected employee's status.
         */
        @Suppress("UNCHECKED_CAST")
        fun from(values: Array<Any?>): TerminalUiState {
            val selectedId = values[1] as String?
            val status = values[8] as Pair<String?, EmployeeState>?
            val statusOfSelected = status?.takeIf { selectedId != null && it.first == selectedId }?.second
            return TerminalUiState(
                values[0] as List<EmployeeLocalEntity>,
                selectedId,
                (values[2] as String).length,
                values[3] as Boolean,
                values[4] as String?,
                values[5] as Boolean,
                values[6] as Int,
                values[7] as DeviceEnrollmentLocalEntity?,
                statusOfSelected == EmployeeState.OUTSIDE,
                statusOfSelected == EmployeeState.INSIDE,
            )
        }
    }
}
