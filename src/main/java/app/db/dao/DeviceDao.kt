/*
 * Room access to this device's enrollment and to per-employee PIN attempt rows. Enrollment is read
 * as one row through LIMIT 1, and deleteAllDevicesExcept prunes any others; attempt rows are read,
 * upserted and cleared by employeeId.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.local.DeviceEnrollmentLocalEntity
import app.local.PinAttemptLocalEntity
import kotlinx.coroutines.flow.Flow

/** The device enrollment and the PIN attempt counters. */
@Dao
interface DeviceDao {
    @Query("SELECT * FROM device_enrollment LIMIT 1")
    suspend fun getDevice(): DeviceEnrollmentLocalEntity?

    @Query("SELECT * FROM device_enrollment LIMIT 1")
    fun observe(): Flow<DeviceEnrollmentLocalEntity?>

    @Upsert
    suspend fun upsert(enrollment: DeviceEnrollmentLocalEntity)

    /**
     * Leaves only the row for tabletId, so getDevice and observe then see that one.
     */
    @Query("DELETE FROM device_enrollment WHERE tabletId != :tabletId")
    suspend fun deleteAllDevicesExcept(tabletId: String)

    /**
     * No WHERE clause: every enrollment row gets the flag.
     */
    @Query("UPDATE device_enrollment SET sessionClosed = :sessionClosed")
    suspend fun setSessionClosed(sessionClosed: Boolean)

    @Query("SELECT * FROM pin_attempts WHERE employeeId = :employeeId")
    suspend fun pinAttempt(employeeId: String): PinAttemptLocalEntity?

    @Upsert
    suspend fun upsertPinAttempt(attempt: PinAttemptLocalEntity)

    @Query("DELETE FROM pin_attempts WHERE employeeId = :employeeId")
    suspend fun clearPinAttempt(employeeId: String)
}
