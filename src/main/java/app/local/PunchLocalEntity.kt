/*
 * Room entity for a recorded punch, keeping device time, zone and offset alongside sync
 * bookkeeping. New rows default to PENDING with zero attempts and no server instant, error or
 * conflict reason.
 */
package app.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.punch.error.PunchType
import app.punch.error.SyncStatus

/**
 * One index each on companyId, employeeId, syncStatus and the device instant.
 */
@Entity(
    tableName = "punches",
    indices = [Index("companyId"), Index("employeeId"), Index("syncStatus"), Index("deviceInstantEpochMillis")],
)
/**
 * employeeNameSnapshot keeps the name as it was at punch time, and utcOffsetMinutes pairs with the
 * instant to give local time, e.g. 60 means device time is the instant plus one hour.
 */
data class PunchLocalEntity(
    @PrimaryKey val punchId: String,
    val companyId: String,
    val centerId: String,
    val employeeId: String,
    val employeeNameSnapshot: String,
    val tabletId: String,
    val type: PunchType,
    val deviceInstantEpochMillis: Long,
    val deviceZoneId: String,
    val utcOffsetMinutes: Int,
    val serverInstantEpochMillis: Long? = null,
    val createdLocallyAtEpochMillis: Long,
    val syncStatus: SyncStatus = SyncStatus.PENDING,
    val syncAttempts: Int = 0,
    val lastSyncError: String? = null,
    val conflictReason: String? = null,
    @ColumnInfo(defaultValue = "0") val automatic: Boolean = false,
    val localizacion: String? = null,
    val automaticEventKey: String? = null,
)
