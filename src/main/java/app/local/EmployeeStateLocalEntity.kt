/*
 * Room table holding each employee's current state and the id, type and device time of their last
 * punch.
 */
package app.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.punch.error.EmployeeState
import app.punch.error.PunchType

/**
 * The last-punch fields are nullable, so a state row can exist with no punch recorded.
 */
@Entity(tableName = "employee_states")
data class EmployeeStateLocalEntity(
    @PrimaryKey val employeeId: String,
    val state: EmployeeState,
    val lastPunchId: String?,
    val lastType: PunchType?,
    val lastDeviceInstantEpochMillis: Long?,
)
