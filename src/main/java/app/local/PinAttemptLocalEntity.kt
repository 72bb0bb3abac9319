/*
 * Room row tracking an employee's consecutive PIN failures and block expiry.
 */
package app.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pin_attempts")
data class PinAttemptLocalEntity(
    @PrimaryKey val employeeId: String,
    val consecutiveFailures: Int,
    val blockedUntilEpochMillis: Long,
)
