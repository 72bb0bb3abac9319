/*
 * Provides the Room database's concrete implementation. Each DAO is created from this database the
 * first time it is asked for and then reused. Opening the schema is left to
 * DatabaseSchemaCallback. Six tables are named twice, once as the tables the invalidation tracker
 * watches and once as the tables clearAllTables empties, and the two lists match.
 */
package com.elnetix.inosclock.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.dao.DeviceDao
import app.db.dao.DeviceDao_Impl
import app.db.dao.EmployeeDao
import app.db.dao.EmployeeDao_Impl
import app.db.dao.EmployeeStateDao
import app.db.dao.EmployeeStateDao_Impl
import app.db.dao.PunchDao
import app.db.dao.PunchDao_Impl
import app.db.migrations.DatabaseSchemaCallback
import kotlin.reflect.KClass

public class InosClockDatabase_Impl : InosClockDatabase() {
  /**
   * Kotlin's lazy uses synchronized mode by default, so even if two threads make the first call at
   * the same time they get the same DAO instance.
   */
  private val _employeeStateDao: Lazy<EmployeeStateDao> = lazy {
    EmployeeStateDao_Impl(this)
  }

  private val _employeeDao: Lazy<EmployeeDao> = lazy {
    EmployeeDao_Impl(this)
  }

  private val _punchDao: Lazy<PunchDao> = lazy {
    PunchDao_Impl(this)
  }

  private val _deviceDao: Lazy<DeviceDao> = lazy {
    DeviceDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = DatabaseSchemaCallback(this)
    return _openCallback
  }

  /**
   * The two empty maps declare no shadow tables and no views. A table left out of this list would
   * not notify observers when its rows change, so new tables must be added both here and in
   * clearAllTables.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "employees", "punches", "employee_states", "device_enrollment",
      "pin_attempts", "automatic_schedule_progress")

  override fun clearAllTables() {
    // Clears the same six tables the tracker watches, so observers of any of them are notified of
    // the clear.
    super.performClear(false, "employees", "punches", "employee_states", "device_enrollment",
        "pin_attempts", "automatic_schedule_progress")
  }

  // The open delegate is a class of its own, so it reaches the protected initializer through this.
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }


    /**
     * No automatic migrations are declared, and the set of required spec classes below is empty to
     * match.
     */
    override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Each DAO interface maps to an empty list, meaning none of them needs a type converter supplied
   * when the database is built.
   */
  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap[EmployeeStateDao::class] = emptyList()
    _typeConvertersMap[EmployeeDao::class] = emptyList()
    _typeConvertersMap[PunchDao::class] = emptyList()
    _typeConvertersMap[DeviceDao::class] = emptyList()
    return _typeConvertersMap
  }

  /**
   * All four accessors return the cached lazy value, never a new DAO.
   */
  override fun employeeStateDao(): EmployeeStateDao = _employeeStateDao.value

  override fun employeeDao(): EmployeeDao = _employeeDao.value

  override fun punchDao(): PunchDao = _punchDao.value

  override fun deviceDao(): DeviceDao = _deviceDao.value
}
