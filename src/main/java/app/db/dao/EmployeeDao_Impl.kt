/*
 * Implements EmployeeDao by passing each call to Room's performSuspending with a block from helper
 * classes. Reads run read-only outside a transaction, and writes run inside one. The two flows
 * come from createFlow on the employees table, and replaceEmployees hands this and the list to its
 * block.
 */
package app.db.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.core2.StateLambda
import app.lib.DispatchingLambda
import app.local.EmployeeLocalEntity
import app.storage.DatabaseQuery
import kotlinx.coroutines.flow.Flow

/**
 * The suppression covers casting the untyped results of performSuspending and createFlow to the
 * declared entity, list and flow types.
 */
@Suppress("UNCHECKED_CAST")
public class EmployeeDao_Impl(
  public val database: RoomDatabase,
) : EmployeeDao {
  public val upsertAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(InsertAdapter(2), EntityUpdater(2))

  public override suspend fun getEmployees(companyId: String): List<EmployeeLocalEntity> =
      performSuspending(database, true, false, DatabaseQuery(5, companyId)) as List<EmployeeLocalEntity>

  public override suspend fun getEmployee(employeeId: String): EmployeeLocalEntity? =
      performSuspending(database, true, false, DatabaseQuery(6, employeeId)) as EmployeeLocalEntity?

  public override fun observeAll(): Flow<List<EmployeeLocalEntity>> =
      createFlow(database, false, arrayOf("employees"), DispatchingLambda(23)) as Flow<List<EmployeeLocalEntity>>

  /**
   * Both flows watch the whole employees table, so markDeleting or any upsert makes each of them
   * query again.
   */
  public override fun observeActive(): Flow<List<EmployeeLocalEntity>> =
      createFlow(database, false, arrayOf("employees"), DispatchingLambda(24)) as Flow<List<EmployeeLocalEntity>>

  public override suspend fun replaceEmployees(employees: List<EmployeeLocalEntity>) {
    performSuspending(database, false, true, StateLambda(14, this, employees))
  }

  public override suspend fun markDeleting(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(7, employeeId))
  }

  public override suspend fun deleteById(employeeId: String) {
    performSuspending(database, false, true, DatabaseQuery(8, employeeId))
  }
}
