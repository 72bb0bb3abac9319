/*
 * Room access to the employees table: reads by company or id, name-ordered flows, bulk upsert, and
 * removal that is either soft through markDeleting or hard through deleteById.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.local.EmployeeLocalEntity
import kotlinx.coroutines.flow.Flow

/** The company's employees as last downloaded. */
@Dao
interface EmployeeDao {
    @Query("SELECT * FROM employees WHERE companyId = :companyId")
    suspend fun getEmployees(companyId: String): List<EmployeeLocalEntity>

    @Query("SELECT * FROM employees WHERE employeeId = :employeeId")
    suspend fun getEmployee(employeeId: String): EmployeeLocalEntity?

    @Query("SELECT * FROM employees ORDER BY name COLLATE NOCASE")
    fun observeAll(): Flow<List<EmployeeLocalEntity>>

    /**
     * active = 1 leaves out rows that markDeleting has set inactive; NOCASE folds only ASCII
     * letters, so accented names compare by their bytes.
     */
    @Query("SELECT * FROM employees WHERE active = 1 ORDER BY name COLLATE NOCASE")
    fun observeActive(): Flow<List<EmployeeLocalEntity>>

    /**
     * Only ids in the list are inserted or updated; rows missing from it stay in the table.
     */
    @Upsert
    suspend fun replaceEmployees(employees: List<EmployeeLocalEntity>)

    /** Soft delete: the row stays, inactive and marked as being deleted. */
    @Query("UPDATE employees SET active = 0, deleting = 1 WHERE employeeId = :employeeId")
    suspend fun markDeleting(employeeId: String)

    @Query("DELETE FROM employees WHERE employeeId = :employeeId")
    suspend fun deleteById(employeeId: String)
}
