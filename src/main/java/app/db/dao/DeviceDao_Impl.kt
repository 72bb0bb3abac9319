/*
 * Implements DeviceDao by handing each call to Room's performSuspending with a block built from
 * helper classes. observe instead gets a flow from createFlow that queries again whenever
 * device_enrollment changes. Reads pass read-only true and no transaction, and writes pass
 * read-only false inside a transaction. The upsert blocks receive this along with the entity.
 */
package app.db.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.core2.StateLambda
import app.lib.DispatchingLambda
import app.local.DeviceEnrollmentLocalEntity
import app.local.PinAttemptLocalEntity
import app.storage.DatabaseQuery
import kotlinx.coroutines.flow.Flow

public class DeviceDao_Impl(
  public val database: RoomDatabase,
) : DeviceDao {
  public val enrollmentAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(InsertAdapter(0), EntityUpdater(0))

  public val pinAttemptAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(InsertAdapter(1), EntityUpdater(1))

  /**
   * The result is cast to the nullable entity, so a null result passes through as null.
   */
  public override suspend fun getDevice(): DeviceEnrollmentLocalEntity? =
      performSuspending(database, true, false, DispatchingLambda(21)) as DeviceEnrollmentLocalEntity?

  @Suppress("UNCHECKED_CAST")
  public override fun observe(): Flow<DeviceEnrollmentLocalEntity?> =
      createFlow(database, false, arrayOf("device_enrollment"), DispatchingLambda(22)) as Flow<DeviceEnrollmentLocalEntity?>

  public override suspend fun upsert(enrollment: DeviceEnrollmentLocalEntity) {
    performSuspending(database, false, true, StateLambda(12, this, enrollment))
  }

  public override suspend fun deleteAllDevicesExcept(tabletId: String) {
    performSuspending(database, false, true, DatabaseQuery(3, tabletId))
  }

  public override suspend fun setSessionClosed(sessionClosed: Boolean) {
    performSuspending(database, false, true, SessionCloseUpdate(sessionClosed))
  }

  /**
   * Uses the same read flags as getDevice; an employee with no attempt row gives null.
   */
  public override suspend fun pinAttempt(employeeId: String): PinAttemptLocalEntity? =
      performSuspending(database, true, false, DatabaseQuery(4, employeeId)) as PinAttemptLocalEntity?

  public override suspend fun upsertPinAttempt(attempt: PinAttemptLocalEntity) {
    performSuspending(database, false, true, StateLambda(13, this, attempt))
  }

  public override suspend fun clearPinAttempt(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(2, employeeId))
  }
}
