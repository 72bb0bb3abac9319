/*
 * Describes the version-5 Room database as six tables and lets Room build, drop, open, migrate and
 * check it. Room calls createAllTables on a new file, runs onPreMigrate and onPostMigrate around
 * Migration steps such as SchemaMigration, and calls onValidateSchema to compare the live file
 * with the expected layout. createAllTables and onValidateSchema hold two copies of the same
 * layout. Every column type, NOT NULL flag, DEFAULT text and index must agree between them, or
 * validation reports the first table that differs. The only state kept is the database reference
 * that onOpen uses.
 */
package app.db.migrations

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.elnetix.inosclock.data.local.InosClockDatabase_Impl

/**
 * The version 5 and the two hash strings go to RoomOpenDelegate. The first hash is also written
 * into room_master_table by createAllTables, so those two copies must change together. The
 * database reference is kept only so that onOpen can start its invalidation tracker.
 */
class DatabaseSchemaCallback(
    private val database: InosClockDatabase_Impl
) : RoomOpenDelegate(
    5,
    "3611f568e7073689127349752d4c3642",
    "dbbac1f72960565eff9d826c6b3ba9cf"
) {
    /**
     * Builds every table and index in one pass. Because each statement uses IF NOT EXISTS, a
     * repeated call leaves existing tables and their rows as they are. The DEFAULT clauses here
     * are the same ones that SchemaMigration adds with ALTER TABLE, so a new file and an upgraded
     * one end up with the same shape.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // employeeId is the only primary key column. The eight columns from firstName to deleting
        // carry DEFAULT clauses that must match both the ALTER TABLE statements in SchemaMigration
        // and the default strings given in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`employeeId` TEXT NOT NULL, `companyId` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `pinHash` TEXT NOT NULL, `pinSalt` TEXT NOT NULL, `pinIterations` INTEGER NOT NULL, `pinAlgorithm` TEXT NOT NULL, `updatedAtEpochMillis` INTEGER NOT NULL, `firstName` TEXT NOT NULL DEFAULT '', `surname1` TEXT NOT NULL DEFAULT '', `surname2` TEXT NOT NULL DEFAULT '', `dni` TEXT NOT NULL DEFAULT '', `workdayType` TEXT NOT NULL DEFAULT 'CONTINUA', `workSchedule` TEXT NOT NULL DEFAULT '', `workingDays` TEXT NOT NULL DEFAULT '', `deleting` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`employeeId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_companyId` ON `employees` (`companyId`)")
        // Composite index whose column order (active, then name) is part of what onValidateSchema
        // compares, along with an ASC order for each column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_active_name` ON `employees` (`active`, `name`)")
        // serverInstantEpochMillis, lastSyncError, conflictReason, localizacion and
        // automaticEventKey are the only nullable columns; automatic defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `punches` (`punchId` TEXT NOT NULL, `companyId` TEXT NOT NULL, `centerId` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `employeeNameSnapshot` TEXT NOT NULL, `tabletId` TEXT NOT NULL, `type` TEXT NOT NULL, `deviceInstantEpochMillis` INTEGER NOT NULL, `deviceZoneId` TEXT NOT NULL, `utcOffsetMinutes` INTEGER NOT NULL, `serverInstantEpochMillis` INTEGER, `createdLocallyAtEpochMillis` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `syncAttempts` INTEGER NOT NULL, `lastSyncError` TEXT, `conflictReason` TEXT, `automatic` INTEGER NOT NULL DEFAULT 0, `localizacion` TEXT, `automaticEventKey` TEXT, PRIMARY KEY(`punchId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_punches_companyId` ON `punches` (`companyId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_punches_employeeId` ON `punches` (`employeeId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_punches_syncStatus` ON `punches` (`syncStatus`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_punches_deviceInstantEpochMillis` ON `punches` (`deviceInstantEpochMillis`)")
        // Keyed by employeeId, so there is at most one row per employee, and it has no indexes.
        // The three last* columns may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employee_states` (`employeeId` TEXT NOT NULL, `state` TEXT NOT NULL, `lastPunchId` TEXT, `lastType` TEXT, `lastDeviceInstantEpochMillis` INTEGER, PRIMARY KEY(`employeeId`))")
        // Keyed by tabletId. mode defaults to 'CENTRAL', sessionClosed defaults to 0, and
        // employeeId is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_enrollment` (`tabletId` TEXT NOT NULL, `companyId` TEXT NOT NULL, `centerId` TEXT NOT NULL, `centerName` TEXT NOT NULL, `centerZoneId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `active` INTEGER NOT NULL, `updatedAtEpochMillis` INTEGER NOT NULL, `mode` TEXT NOT NULL DEFAULT 'CENTRAL', `employeeId` TEXT, `sessionClosed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`tabletId`))")
        // One row per employeeId; both counter columns are NOT NULL with no default, so every
        // insert must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pin_attempts` (`employeeId` TEXT NOT NULL, `consecutiveFailures` INTEGER NOT NULL, `blockedUntilEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`employeeId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `automatic_schedule_progress` (`employeeId` TEXT NOT NULL, `fingerprint` TEXT NOT NULL, `checkedUntil` INTEGER NOT NULL, PRIMARY KEY(`employeeId`))")
        // Room's bookkeeping table. The fixed id 42 together with INSERT OR REPLACE keeps it to a
        // single row, and the stored hash equals the first hash passed to the constructor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3611f568e7073689127349752d4c3642')")
    }

    /**
     * Drops the six entity tables; SQLite removes their indexes along with them, and
     * room_master_table is left untouched. IF EXISTS keeps the call from failing on a file that
     * lacks some of these tables.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `employees`")
        connection.execSQL("DROP TABLE IF EXISTS `punches`")
        connection.execSQL("DROP TABLE IF EXISTS `employee_states`")
        connection.execSQL("DROP TABLE IF EXISTS `device_enrollment`")
        connection.execSQL("DROP TABLE IF EXISTS `pin_attempts`")
        connection.execSQL("DROP TABLE IF EXISTS `automatic_schedule_progress`")
    }

    /**
     * Nothing runs after the first creation, so a new database starts with all six tables empty.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * Runs on every open, so each connection is handed to the database's invalidation tracker
     * setup before queries observe table changes.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before the Migration steps and clears any FTS sync triggers through the Room helper.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Nothing extra runs after the migrations; the result is then checked only by
     * onValidateSchema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * For each table, builds the expected shape as a TableInfo and compares it with TableInfo.read
     * on the live connection. The first table that differs returns false with both descriptions,
     * so later tables go unchecked. Only when all six match does the method reach the final true
     * result.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val empCols = linkedMapOf<String, TableInfo.Column>()
        // The Column arguments are name, SQL type, the not-null flag, the position in the primary
        // key (1 for the single key column, 0 for all others), the default text and the source
        // marker.
        empCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["companyId"] = TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["active"] = TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["pinHash"] = TableInfo.Column("pinHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["pinSalt"] = TableInfo.Column("pinSalt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["pinIterations"] = TableInfo.Column("pinIterations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["pinAlgorithm"] = TableInfo.Column("pinAlgorithm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        empCols["updatedAtEpochMillis"] = TableInfo.Column("updatedAtEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The default is given as SQL source text, so "''" stands for the DEFAULT '' clause and is
        // matched against the default that the live column reports.
        empCols["firstName"] = TableInfo.Column("firstName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        empCols["surname1"] = TableInfo.Column("surname1", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        empCols["surname2"] = TableInfo.Column("surname2", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        empCols["dni"] = TableInfo.Column("dni", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        // The quotes belong inside the string because the default is compared as an SQL literal:
        // 'CONTINUA', not CONTINUA.
        empCols["workdayType"] = TableInfo.Column("workdayType", "TEXT", true, 0, "'CONTINUA'", TableInfo.CREATED_FROM_ENTITY)
        empCols["workSchedule"] = TableInfo.Column("workSchedule", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        empCols["workingDays"] = TableInfo.Column("workingDays", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
        // An integer default is written without quotes, matching DEFAULT 0 in both createAllTables
        // and SchemaMigration.
        empCols["deleting"] = TableInfo.Column("deleting", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        // The foreign key set is empty, so a live table that declares any foreign key would not
        // compare equal.
        val empFks = linkedSetOf<TableInfo.ForeignKey>()
        val empIdx = linkedSetOf<TableInfo.Index>()
        // The Index arguments are the name, the unique flag (false here), the indexed columns in
        // order, and one sort order per column.
        empIdx.add(TableInfo.Index("index_employees_companyId", false, listOf("companyId"), listOf("ASC")))
        empIdx.add(TableInfo.Index("index_employees_active_name", false, listOf("active", "name"), listOf("ASC", "ASC")))
        val empExpected = TableInfo("employees", empCols, empFks, empIdx)
        val empFound = TableInfo.read(connection, "employees")
        // Returns at the first mismatching table. The message holds the table name and prints both
        // the expected and the found shape, so the differing column or index can be read from it.
        if (empExpected != empFound) return ValidationResult(false, "employees(com.elnetix.inosclock.data.local.entity.EmployeeLocalEntity).\n Expected:\n$empExpected\n Found:\n$empFound")

        val punchesCols = linkedMapOf<String, TableInfo.Column>()
        punchesCols["punchId"] = TableInfo.Column("punchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["companyId"] = TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["centerId"] = TableInfo.Column("centerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["employeeNameSnapshot"] = TableInfo.Column("employeeNameSnapshot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["tabletId"] = TableInfo.Column("tabletId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["type"] = TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["deviceInstantEpochMillis"] = TableInfo.Column("deviceInstantEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["deviceZoneId"] = TableInfo.Column("deviceZoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["utcOffsetMinutes"] = TableInfo.Column("utcOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // notNull is false here because the CREATE statement gives this column no NOT NULL, unlike
        // the columns around it.
        punchesCols["serverInstantEpochMillis"] = TableInfo.Column("serverInstantEpochMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["createdLocallyAtEpochMillis"] = TableInfo.Column("createdLocallyAtEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["syncStatus"] = TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["syncAttempts"] = TableInfo.Column("syncAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["lastSyncError"] = TableInfo.Column("lastSyncError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        punchesCols["conflictReason"] = TableInfo.Column("conflictReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Default "0" matches the column that step 0 of SchemaMigration adds to punches.
        punchesCols["automatic"] = TableInfo.Column("automatic", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        punchesCols["localizacion"] = TableInfo.Column("localizacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Nullable with no default, matching the plain TEXT column added in the last
        // SchemaMigration batch.
        punchesCols["automaticEventKey"] = TableInfo.Column("automaticEventKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val punchesFks = linkedSetOf<TableInfo.ForeignKey>()
        val punchesIdx = linkedSetOf<TableInfo.Index>()
        punchesIdx.add(TableInfo.Index("index_punches_companyId", false, listOf("companyId"), listOf("ASC")))
        punchesIdx.add(TableInfo.Index("index_punches_employeeId", false, listOf("employeeId"), listOf("ASC")))
        punchesIdx.add(TableInfo.Index("index_punches_syncStatus", false, listOf("syncStatus"), listOf("ASC")))
        // All four punches indexes are non-unique single-column indexes; any index present on the
        // live table but absent from this set makes the comparison fail.
        punchesIdx.add(TableInfo.Index("index_punches_deviceInstantEpochMillis", false, listOf("deviceInstantEpochMillis"), listOf("ASC")))
        val punchesExpected = TableInfo("punches", punchesCols, punchesFks, punchesIdx)
        val punchesFound = TableInfo.read(connection, "punches")
        if (punchesExpected != punchesFound) return ValidationResult(false, "punches(com.elnetix.inosclock.data.local.entity.PunchLocalEntity).\n Expected:\n$punchesExpected\n Found:\n$punchesFound")

        val esCols = linkedMapOf<String, TableInfo.Column>()
        esCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        esCols["state"] = TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        esCols["lastPunchId"] = TableInfo.Column("lastPunchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        esCols["lastType"] = TableInfo.Column("lastType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        esCols["lastDeviceInstantEpochMillis"] = TableInfo.Column("lastDeviceInstantEpochMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val esFks = linkedSetOf<TableInfo.ForeignKey>()
        // No indexes are expected on employee_states, matching its CREATE statement.
        val esIdx = linkedSetOf<TableInfo.Index>()
        val esExpected = TableInfo("employee_states", esCols, esFks, esIdx)
        val esFound = TableInfo.read(connection, "employee_states")
        if (esExpected != esFound) return ValidationResult(false, "employee_states(com.elnetix.inosclock.data.local.entity.EmployeeStateLocalEntity).\n Expected:\n$esExpected\n Found:\n$esFound")

        val deCols = linkedMapOf<String, TableInfo.Column>()
        deCols["tabletId"] = TableInfo.Column("tabletId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["companyId"] = TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["centerId"] = TableInfo.Column("centerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["centerName"] = TableInfo.Column("centerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["centerZoneId"] = TableInfo.Column("centerZoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["companyName"] = TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["deviceName"] = TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["active"] = TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["updatedAtEpochMillis"] = TableInfo.Column("updatedAtEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // 'CENTRAL' must match both the DEFAULT clause in createAllTables and the one that step 1
        // of SchemaMigration adds.
        deCols["mode"] = TableInfo.Column("mode", "TEXT", true, 0, "'CENTRAL'", TableInfo.CREATED_FROM_ENTITY)
        deCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        deCols["sessionClosed"] = TableInfo.Column("sessionClosed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        val deFks = linkedSetOf<TableInfo.ForeignKey>()
        val deIdx = linkedSetOf<TableInfo.Index>()
        val deExpected = TableInfo("device_enrollment", deCols, deFks, deIdx)
        val deFound = TableInfo.read(connection, "device_enrollment")
        if (deExpected != deFound) return ValidationResult(false, "device_enrollment(com.elnetix.inosclock.data.local.entity.DeviceEnrollmentLocalEntity).\n Expected:\n$deExpected\n Found:\n$deFound")

        val paCols = linkedMapOf<String, TableInfo.Column>()
        paCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        paCols["consecutiveFailures"] = TableInfo.Column("consecutiveFailures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        paCols["blockedUntilEpochMillis"] = TableInfo.Column("blockedUntilEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val paFks = linkedSetOf<TableInfo.ForeignKey>()
        val paIdx = linkedSetOf<TableInfo.Index>()
        val paExpected = TableInfo("pin_attempts", paCols, paFks, paIdx)
        val paFound = TableInfo.read(connection, "pin_attempts")
        if (paExpected != paFound) return ValidationResult(false, "pin_attempts(com.elnetix.inosclock.data.local.entity.PinAttemptLocalEntity).\n Expected:\n$paExpected\n Found:\n$paFound")

        // This table comes either from createAllTables or from the last SchemaMigration batch.
        // Both must produce these three columns with employeeId as the key; the migration's lack
        // of backticks does not change the shape.
        val spCols = linkedMapOf<String, TableInfo.Column>()
        spCols["employeeId"] = TableInfo.Column("employeeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        spCols["fingerprint"] = TableInfo.Column("fingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        spCols["checkedUntil"] = TableInfo.Column("checkedUntil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val spFks = linkedSetOf<TableInfo.ForeignKey>()
        val spIdx = linkedSetOf<TableInfo.Index>()
        val spExpected = TableInfo("automatic_schedule_progress", spCols, spFks, spIdx)
        val spFound = TableInfo.read(connection, "automatic_schedule_progress")
        if (spExpected != spFound) return ValidationResult(false, "automatic_schedule_progress(com.elnetix.inosclock.data.local.entity.AutomaticScheduleProgressEntity).\n Expected:\n$spExpected\n Found:\n$spFound")

        // All six tables matched, so no error message is returned.
        return ValidationResult(true, null)
    }
}
