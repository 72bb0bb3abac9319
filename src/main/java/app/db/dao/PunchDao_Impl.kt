/*
 * Implements PunchDao by handing each call to Room's performSuspending with a block from helper
 * classes. Reads run read-only outside a transaction, and writes run inside one.
 * observePendingCount gets its flow from createFlow on punches, while getPunchesBetween and
 * updateSyncStatus build their own block classes from the arguments and this.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.core2.StateLambda
import app.lib.DispatchingLambda
import app.local.PunchLocalEntity
import app.punch.error.SyncStatus
import app.storage.DatabaseQuery
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class PunchDao_Impl(
  public val database: RoomDatabase,
) : PunchDao {
  public val punchAdapter: InsertAdapter = InsertAdapter(4)

  public val punchInsertOrIgnoreAdapter: InsertAdapter = InsertAdapter(3)

  public override suspend fun getPunch(punchId: String): PunchLocalEntity? =
      performSuspending(database, true, false, DatabaseQuery(9, punchId)) as PunchLocalEntity?

  public override suspend fun deleteById(punchId: String) {
    performSuspending(database, false, true, DatabaseQuery(10, punchId))
  }

  public override suspend fun getPendingPunches(employeeId: String): List<PunchLocalEntity> =
      performSuspending(database, true, false, DatabaseQuery(11, employeeId)) as List<PunchLocalEntity>

  public override suspend fun deleteByEmployee(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(12, employeeId))
  }

  public override suspend fun getPendingPunches(): List<PunchLocalEntity> =
      performSuspending(database, true, false, DispatchingLambda(25)) as List<PunchLocalEntity>

  /**
   * Takes no arguments; observePendingCount emits again after it, since that flow watches punches.
   */
  public override suspend fun resetSyncingPunches() {
    performSuspending(database, false, true, DispatchingLambda(26))
  }

  public override fun observePendingCount(): Flow<Int> =
      createFlow(database, false, arrayOf("punches"), DispatchingLambda(27)) as Flow<Int>

  /**
   * Unlike the other reads, no cast follows, so the block's own type gives the list.
   */
  public override suspend fun getPunchesBetween(companyId: String, fromEpochMillis: Long, toEpochMillis: Long): List<PunchLocalEntity> =
      performSuspending(database, true, false, PunchesInRangeQuery(companyId, fromEpochMillis, toEpochMillis, this))

  public override suspend fun updateSyncStatus(punchId: String, status: SyncStatus, serverTime: Long?, conflictReason: String?, errorMessage: String?) {
    // The block takes its values in a different order from the method's parameters (status,
    // errorMessage, conflictReason, serverTime, punchId), so both sides must change together.
    performSuspending(database, false, true, PunchSyncStatusUpdate(this, status, errorMessage, conflictReason, serverTime, punchId))
  }

  public override suspend fun insert(punch: PunchLocalEntity) {
    performSuspending(database, false, true, StateLambda(15, this, punch))
  }

  public override suspend fun insertOrIgnore(punches: List<PunchLocalEntity>) {
    // The whole list goes to one block, run inside a single transaction.
    performSuspending(database, false, true, StateLambda(16, this, punches))
  }
}
