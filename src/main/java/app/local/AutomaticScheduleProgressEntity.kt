/*
 * Room row holding an employee's fingerprint and the epoch-millis point automatic scheduling was
 * checked until.
 */
package app.local

import androidx.room.Entity

/**
 * One progress row per employee.
 */
@Entity(
    tableName = "automatic_schedule_progress",
    primaryKeys = ["employeeId"],
)
data class AutomaticScheduleProgressEntity(
    val employeeId: String,
    val fingerprint: String,
    val checkedUntil: Long,
)
