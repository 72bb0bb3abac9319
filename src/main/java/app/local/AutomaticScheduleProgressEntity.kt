package app.local

import androidx.room.Entity

/**
 * Composite key: one progress row per employee and fingerprint pair.
 */
@Entity(
    tableName = "automatic_schedule_progress",
    primaryKeys = ["employeeId", "fingerprint"],
)
data class AutomaticScheduleProgressEntity(
    val employeeId: String,
    val fingerprint: String,
    val checkedUntil: Long,
)
