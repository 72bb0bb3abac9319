package com.elnetix.inosclock.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.dao.DeviceDao
import app.db.dao.EmployeeDao
import app.db.dao.PendingPunchDao
import app.db.dao.PunchDao
import app.db.migrations.DatabaseSchemaCallback
import kotlin.reflect.KClass

public class InosClockDatabase_Impl : InosClockDatabase() {
  /**
   * Each DAO is created on first use and then reused; Kotlin's default lazy is synchronized, so
   * concurrent callers get the same instance.
   */
  private val _pendingPunchDao: Lazy<PendingPunchDao> = lazy {
    PendingPunchDao(this)
  }

  private val _employeeDao: Lazy<EmployeeDao> = lazy {
    EmployeeDao(this)
  }

  private val _punchDao: Lazy<PunchDao> = lazy {
    PunchDao(this)
  }

  private val _deviceDao: Lazy<DeviceDao> = lazy {
    DeviceDao(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = DatabaseSchemaCallback(this)
    return _openCallback
  }

  /**
   * Only the tables named here are tracked for invalidation; a table left out will not notify
   * observers when it changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "employees", "punches", "employee_states", "device_enrollment",
      "pin_attempts", "automatic_schedule_progress")


    override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // An empty list means no automatic migrations are registered.
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Every DAO maps to an empty list, so none of them declares type converters.
    _typeConvertersMap[PendingPunchDao::class] = emptyList()
    _typeConvertersMap[EmployeeDao::class] = emptyList()
    _typeConvertersMap[PunchDao::class] = emptyList()
    _typeConvertersMap[DeviceDao::class] = emptyList()
    return _typeConvertersMap
  }

  override fun pendingPunchDao(): PendingPunchDao = _pendingPunchDao.value

  override fun employeeDao(): EmployeeDao = _employeeDao.value

  override fun punchDao(): PunchDao = _punchDao.value

  override fun deviceDao(): DeviceDao = _deviceDao.value
}
