package app.repository

import app.local.EmployeeLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import kotlinx.coroutines.flow.Flow

/** The terminal's punches and employees on this device. */
interface ClockRepository {
    suspend fun punch(employeeId: String, pin: CharArray, type: PunchType, location: String?): PunchLocalEntity

    /** The automatic exit for that entry; null when it is not due or no longer applies. */
    suspend fun punchAutomaticExit(employeeId: String, entryId: String): PunchLocalEntity?

    suspend fun refreshSchedule(employeeId: String)

    suspend fun setAutoExitEnabled(employeeId: String, enabled: Boolean)

    suspend fun removeEmployeeClockEvents(employeeId: String)

    suspend fun deleteEmployee(employeeId: String)

    fun observeEmployees(): Flow<List<EmployeeLocalEntity>>

    fun observePendingCount(): Flow<Int>

    /** The selected employee's id paired with their state; OUTSIDE when no state is stored. */
    fun observeEmployeeStatus(employeeId: String?): Flow<Pair<String?, EmployeeState>?>
}
