package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.local.AutomaticScheduleProgressEntity
import app.local.EmployeeStateLocalEntity
import app.punch.error.EmployeeState
import kotlinx.coroutines.flow.Flow

/** Each employee's presence and last punch, and the progress of scheduled punches. */
@Dao
interface EmployeeStateDao {
    @Query("SELECT * FROM employee_states WHERE employeeId = :employeeId")
    suspend fun getState(employeeId: String): EmployeeStateLocalEntity?

    @Query("SELECT * FROM employee_states WHERE employeeId = :employeeId")
    fun observeState(employeeId: String): Flow<EmployeeStateLocalEntity?>

    /** Employees inside after an ENTRADA whose punch id is known. */
    @Query("SELECT * FROM employee_states WHERE state = 'INSIDE' AND lastType = 'ENTRADA' AND lastPunchId IS NOT NULL")
    suspend fun getOpenEntries(): List<EmployeeStateLocalEntity>

    @Query("DELETE FROM employee_states WHERE employeeId = :employeeId")
    suspend fun deleteState(employeeId: String)

    @Upsert
    suspend fun upsert(state: EmployeeStateLocalEntity)

    /** The state read from the server; the last type is that of the stored punch, if any. */
    @Query("INSERT OR REPLACE INTO employee_states (employeeId, state, lastPunchId, lastType, lastDeviceInstantEpochMillis) VALUES (:employeeId, :state, :lastPunchId, (SELECT type FROM punches WHERE punchId = :lastPunchId), :atMillis)")
    suspend fun updateRemoteState(employeeId: String, state: EmployeeState, lastPunchId: String?, atMillis: Long)

    @Query("SELECT * FROM automatic_schedule_progress WHERE employeeId = :employeeId")
    suspend fun getScheduleProgress(employeeId: String): AutomaticScheduleProgressEntity?

    @Upsert
    suspend fun saveScheduleProgress(progress: AutomaticScheduleProgressEntity)

    @Query("DELETE FROM automatic_schedule_progress WHERE employeeId = :employeeId")
    suspend fun clearScheduleProgress(employeeId: String)
}
