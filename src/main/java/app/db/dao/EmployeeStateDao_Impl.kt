/*
 * Implements EmployeeStateDao over Room. Most calls hand a block from helper classes to
 * performSuspending or createFlow, while updateRemoteState prepares, binds and steps its own
 * statement on the connection Room supplies. observeState watches only employee_states, so a
 * change to punches alone does not make it emit again.
 */
package app.db.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.core2.StateLambda
import app.lib.DispatchingLambda
import app.local.AutomaticScheduleProgressEntity
import app.local.EmployeeStateLocalEntity
import app.punch.error.EmployeeState
import app.storage.DatabaseQuery
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class EmployeeStateDao_Impl(
  public val database: RoomDatabase,
) : EmployeeStateDao {
  public val employeeStateAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(InsertAdapter(6), EntityUpdater(4))

  public val scheduleProgressAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(InsertAdapter(5), EntityUpdater(3))

  public override suspend fun getState(employeeId: String): EmployeeStateLocalEntity? =
      performSuspending(database, true, false, DatabaseQuery(13, employeeId)) as EmployeeStateLocalEntity?

  public override fun observeState(employeeId: String): Flow<EmployeeStateLocalEntity?> =
      createFlow(database, false, arrayOf("employee_states"), DatabaseQuery(17, employeeId)) as Flow<EmployeeStateLocalEntity?>

  public override suspend fun getOpenEntries(): List<EmployeeStateLocalEntity> =
      performSuspending(database, true, false, DispatchingLambda(28)) as List<EmployeeStateLocalEntity>

  public override suspend fun deleteState(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(16, employeeId))
  }

  public override suspend fun upsert(state: EmployeeStateLocalEntity) {
    performSuspending(database, false, true, StateLambda(17, this, state))
  }

  /**
   * INSERT OR REPLACE deletes a conflicting row before inserting, so any column not listed here
   * falls back to its default.
   */
  public override suspend fun updateRemoteState(employeeId: String, state: EmployeeState, lastPunchId: String?, atMillis: Long) {
    // lastPunchId is bound twice: once as the stored column, and once in the subquery that copies
    // that punch's type into lastType. With no matching punch, the subquery yields NULL.
    val _sql: String = "INSERT OR REPLACE INTO employee_states (employeeId, state, lastPunchId, lastType, lastDeviceInstantEpochMillis) VALUES (?, ?, ?, (SELECT type FROM punches WHERE punchId = ?), ?)"
    // Runs with read-only false and in a transaction, as the other writes do.
    performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, employeeId)
        // The state is stored by its constant name, which is what getOpenEntries compares with
        // 'INSIDE'.
        _stmt.bindText(2, state.name)
        if (lastPunchId == null) {
          // Null fills both slots, so lastPunchId and lastType both end up NULL.
          _stmt.bindNull(3)
          _stmt.bindNull(4)
        } else {
          _stmt.bindText(3, lastPunchId)
          _stmt.bindText(4, lastPunchId)
        }
        _stmt.bindLong(5, atMillis)
        _stmt.step()
      } finally {
        // finally closes the statement even when a bind or step throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getScheduleProgress(employeeId: String): AutomaticScheduleProgressEntity? =
      performSuspending(database, true, false, DatabaseQuery(14, employeeId)) as AutomaticScheduleProgressEntity?

  public override suspend fun saveScheduleProgress(progress: AutomaticScheduleProgressEntity) {
    performSuspending(database, false, true, StateLambda(18, this, progress))
  }

  public override suspend fun clearScheduleProgress(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(15, employeeId))
  }
}
