/*
 * Brings an older database up to the layout that DatabaseSchemaCallback checks, by adding columns
 * in place and creating one table. Each instance runs one batch chosen by step, not by its start
 * and end versions. Applying steps 0, 1, 2 and then any other value adds every column that
 * validation expects.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * step picks the batch, while startVersion and endVersion go only to Migration. Nothing here
 * checks that step fits those versions.
 */
class SchemaMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int
) : Migration(startVersion, endVersion) {

    /**
     * SQLite accepts ADD COLUMN ... NOT NULL only with a non-null DEFAULT, so every NOT NULL
     * column here has one, and existing rows take that value.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        when (step) {
            0 -> {
                db.execSQL("ALTER TABLE punches ADD COLUMN automatic INTEGER NOT NULL DEFAULT 0")
            }
            1 -> {
                db.execSQL("ALTER TABLE punches ADD COLUMN localizacion TEXT")
                db.execSQL("ALTER TABLE device_enrollment ADD COLUMN mode TEXT NOT NULL DEFAULT 'CENTRAL'")
                db.execSQL("ALTER TABLE device_enrollment ADD COLUMN employeeId TEXT")
            }
            2 -> {
                db.execSQL("ALTER TABLE employees ADD COLUMN firstName TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE employees ADD COLUMN surname1 TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE employees ADD COLUMN surname2 TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE employees ADD COLUMN dni TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE device_enrollment ADD COLUMN sessionClosed INTEGER NOT NULL DEFAULT 0")
            }
            else -> {
                db.execSQL("ALTER TABLE employees ADD COLUMN workdayType TEXT NOT NULL DEFAULT 'CONTINUA'")
                db.execSQL("ALTER TABLE employees ADD COLUMN workSchedule TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE employees ADD COLUMN workingDays TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE employees ADD COLUMN deleting INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE punches ADD COLUMN automaticEventKey TEXT")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS automatic_schedule_progress (" +
                        "employeeId TEXT NOT NULL, " +
                        "fingerprint TEXT NOT NULL, " +
                        "checkedUntil INTEGER NOT NULL, " +
                        "PRIMARY KEY(employeeId))"
                )
            }
        }
    }
}
