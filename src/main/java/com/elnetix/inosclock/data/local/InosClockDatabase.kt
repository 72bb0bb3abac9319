/*
 * Declares the Room database over six entity tables and builds it with migrations chained from
 * schema 1 to 5. Four DAO accessors are declared for those six tables. create is meant to be
 * called once, and its instance shared.
 */
package com.elnetix.inosclock.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.converters.Converters
import app.db.dao.DeviceDao
import app.db.dao.EmployeeDao
import app.db.dao.EmployeeStateDao
import app.db.dao.PunchDao
import app.db.migrations.SchemaMigration
import app.local.AutomaticScheduleProgressEntity
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity

/**
 * Raising version requires a matching migration in create. No destructive fallback is set, so Room
 * refuses to open an older file that has no migration path.
 */
@Database(
    entities = [
        EmployeeLocalEntity::class,
        PunchLocalEntity::class,
        EmployeeStateLocalEntity::class,
        DeviceEnrollmentLocalEntity::class,
        PinAttemptLocalEntity::class,
        AutomaticScheduleProgressEntity::class,
    ],
    version = 5,
    exportSchema = false,
)
/**
 * Converters supplies the mappings for column types Room cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class InosClockDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao

    abstract fun employeeDao(): EmployeeDao

    abstract fun punchDao(): PunchDao

    abstract fun employeeStateDao(): EmployeeStateDao

    companion object {
        /**
         * Changing this name would open a new, empty database and leave the existing file unused.
         */
        const val FILE_NAME = "inosclock.db"

        /** Builds the app's database; call once and share the instance. */
        fun create(context: Context): InosClockDatabase =
            Room.databaseBuilder(context.applicationContext, InosClockDatabase::class.java, FILE_NAME)
                .addMigrations(
                    SchemaMigration(1, 2, 0),
                    SchemaMigration(2, 3, 1),
                    SchemaMigration(3, 4, 2),
                    SchemaMigration(4, 5, 3),
                )
                .build()
    }
}
