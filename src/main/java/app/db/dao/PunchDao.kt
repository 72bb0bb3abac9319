/*
 * Room access to the punches table, where each row's syncStatus holds an enum name matching the
 * SQL literals. The no-argument getPendingPunches skips SYNCING rows, and resetSyncingPunches
 * returns those rows to PENDING so that query sees them again. updateSyncStatus records each
 * upload outcome.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.local.PunchLocalEntity
import app.punch.error.SyncStatus
import kotlinx.coroutines.flow.Flow

/** Punches made on this device, and remote ones kept for the terminal. */
@Dao
interface PunchDao {
    @Query("SELECT * FROM punches WHERE punchId = :punchId")
    suspend fun getPunch(punchId: String): PunchLocalEntity?

    @Query("DELETE FROM punches WHERE punchId = :punchId")
    suspend fun deleteById(punchId: String)

    /** The employee's punches not yet on the server, SYNCING ones included, oldest first. */
    @Query("SELECT * FROM punches WHERE employeeId = :employeeId AND syncStatus IN ('PENDING','ERROR','SYNCING') ORDER BY deviceInstantEpochMillis ASC")
    suspend fun getPendingPunches(employeeId: String): List<PunchLocalEntity>

    @Query("DELETE FROM punches WHERE employeeId = :employeeId")
    suspend fun deleteByEmployee(employeeId: String)

    /** Punches waiting for upload, SYNCING ones excluded, in creation order. */
    @Query("SELECT * FROM punches WHERE syncStatus IN ('PENDING','ERROR') ORDER BY createdLocallyAtEpochMillis ASC")
    suspend fun getPendingPunches(): List<PunchLocalEntity>

    @Query("UPDATE punches SET syncStatus = 'PENDING' WHERE syncStatus = 'SYNCING'")
    suspend fun resetSyncingPunches()

    /**
     * Counts SYNCING rows too, unlike the no-argument getPendingPunches, and emits again on any
     * write to punches.
     */
    @Query("SELECT COUNT(*) FROM punches WHERE syncStatus IN ('PENDING','SYNCING','ERROR')")
    fun observePendingCount(): Flow<Int>

    /**
     * The range is half-open and newest first: with from 1000 and to 2000, a punch at 1000 is
     * included and one at 2000 is not.
     */
    @Query("SELECT * FROM punches WHERE companyId = :companyId AND deviceInstantEpochMillis >= :fromEpochMillis AND deviceInstantEpochMillis < :toEpochMillis ORDER BY deviceInstantEpochMillis DESC")
    suspend fun getPunchesBetween(companyId: String, fromEpochMillis: Long, toEpochMillis: Long): List<PunchLocalEntity>

    /**
     * Every call adds one to syncAttempts and overwrites lastSyncError and conflictReason, so the
     * null defaults clear them. A null serverTime keeps the stored value through COALESCE.
     */
    @Query("UPDATE punches SET syncStatus = :status, syncAttempts = syncAttempts + 1, lastSyncError = :errorMessage, conflictReason = :conflictReason, serverInstantEpochMillis = COALESCE(:serverTime, serverInstantEpochMillis) WHERE punchId = :punchId")
    suspend fun updateSyncStatus(
        punchId: String,
        status: SyncStatus,
        serverTime: Long? = null,
        conflictReason: String? = null,
        errorMessage: String? = null,
    )

    /**
     * Uses the default ABORT strategy: a row that breaks a key or unique constraint makes the call
     * throw.
     */
    @Insert
    suspend fun insert(punch: PunchLocalEntity)

    /** Punches whose id is already stored are skipped. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(punches: List<PunchLocalEntity>)
}
