package app.autoexit

import com.elnetix.inosclock.data.local.InosClockDatabase
import app.settings.Settings2
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.flow.first
import app.local.EmployeeLocalEntity
import app.repository.ClockRepository

class AutoExitProcessor(
    private val db: InosClockDatabase,
    private val settings: Settings2,
    private val manager: AutoExitScheduler,
    private val clock: ClockRepository,
    private val time: Clock
) {
    suspend fun processAutoExits() {
        val adminSettings = settings.values.first()
        val enabled = adminSettings.autoClock

        val device = db.deviceDao().getDevice() ?: return
        // An inactive device or a closed session cancels everything. The last punch id is passed
        // so that entry alarms are found too.
        if (!device.active || device.sessionClosed) {
            db.employeeDao().getEmployees(device.companyId).forEach { employee ->
                val state = db.employeeStateDao().getState(employee.employeeId)
                manager.cancelAutoExit(employee.employeeId, state?.lastPunchId)
            }
            return
        }
        val employees = db.employeeDao().getEmployees(device.companyId)
        processEmployees(employees, enabled)

        val states = db.employeeStateDao().getOpenEntries()
        states.forEach { state ->
            val entryId = state.lastPunchId ?: return@forEach
            val employee = db.employeeDao().getEmployee(state.employeeId)
            // Only employees without a work schedule are closed eight hours after the last punch
            if (employee?.workSchedule?.isBlank() != true) {
                return@forEach
            }
            // As in processEmployees, an inactive or deleting employee gets no automatic exit.
            if (!enabled || !employee.active || employee.deleting) {
                manager.cancelAutoExit(state.employeeId, entryId)
                return@forEach
            }
            val lastTimestamp = state.lastDeviceInstantEpochMillis ?: return@forEach
            val deadline = Math.addExact(lastTimestamp, Duration.ofHours(8).toMillis())
            // Past the deadline the exit is punched at once; otherwise it is scheduled for that
            // same deadline.
            if (time.millis() >= deadline) {
                clock.punchAutomaticExit(
                    state.employeeId,
                    entryId
                )
            } else {
                manager.scheduleAutoExit(state.employeeId, entryId, lastTimestamp)
            }
        }
    }

    /**
     * A blank schedule falls through every branch, leaving that employee to the state loop. A
     * non-blank schedule that toWorkSchedule() cannot convert has its pending exits cancelled.
     */
    private suspend fun processEmployees(employees: List<EmployeeLocalEntity>, enabled: Boolean) {
        employees.forEach { employee ->
            if (!enabled || !employee.active || employee.deleting) {
                manager.cancelAutoExit(employee.employeeId, null)
            } else if (employee.toWorkSchedule() != null) {
                clock.refreshSchedule(employee.employeeId)
            } else if (employee.workSchedule.isNotBlank()) {
                manager.cancelAutoExit(employee.employeeId, null)
            }
        }
    }
}
