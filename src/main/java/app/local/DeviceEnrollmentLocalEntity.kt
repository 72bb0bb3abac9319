/*
 * Room table storing one tablet's enrollment with its company, center and device name, keyed by
 * tabletId.
 */
package app.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows lacking these columns get mode CENTRAL and sessionClosed false from the defaults, and
 * employeeId may be null.
 */
@Entity(tableName = "device_enrollment")
data class DeviceEnrollmentLocalEntity(
    @PrimaryKey val tabletId: String,
    val companyId: String,
    val centerId: String,
    val centerName: String,
    val centerZoneId: String,
    val companyName: String,
    val deviceName: String,
    val active: Boolean,
    val updatedAtEpochMillis: Long,
    @ColumnInfo(defaultValue = "CENTRAL") val mode: String,
    val employeeId: String?,
    @ColumnInfo(defaultValue = "0") val sessionClosed: Boolean,
)
