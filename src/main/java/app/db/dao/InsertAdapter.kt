/*
 * Maps six local entity types to SQLite INSERT statements for Room: createQuery picks the SQL text
 * by kind, and bind fills that statement's placeholders from one entity of the matching class.
 * Room prepares a statement from createQuery and then calls bind once per entity, so the kind
 * given at construction fixes both the table and the cast used in bind. Kinds 0, 1, 2 and 5 each
 * map to one table, and any other kind maps to employee_states. Kinds 3 and 4 share the punches
 * column list and binding and differ only in their conflict clause. Passing an entity of the wrong
 * class for the kind throws a ClassCastException at the cast.
 */
package app.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.local.AutomaticScheduleProgressEntity
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity

// Insert adapter shared by several tables; kind selects the entity and the SQL.
class InsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Bind indexes are 1-based and must follow the column order of createQuery for the same kind.
     * Adding a column means changing both places together.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
        // Dispatches on the same kind values as createQuery. Any kind not listed falls to the else
        // branch, which binds an EmployeeStateLocalEntity, so kind 6 and kind -1 behave the same.
        when (this.kind) {
            0 -> {
                val deviceEnrollmentLocalEntity = entity as DeviceEnrollmentLocalEntity
                statement.bindText(1, deviceEnrollmentLocalEntity.tabletId)
                statement.bindText(2, deviceEnrollmentLocalEntity.companyId)
                statement.bindText(3, deviceEnrollmentLocalEntity.centerId)
                statement.bindText(4, deviceEnrollmentLocalEntity.centerName)
                statement.bindText(5, deviceEnrollmentLocalEntity.centerZoneId)
                statement.bindText(6, deviceEnrollmentLocalEntity.companyName)
                statement.bindText(7, deviceEnrollmentLocalEntity.deviceName)
                // Booleans are stored as integers: active = true binds 1 and false binds 0.
                // sessionClosed at index 12 and the other flags below follow the same rule.
                statement.bindLong(8, if (deviceEnrollmentLocalEntity.active) 1L else 0L)
                statement.bindLong(9, deviceEnrollmentLocalEntity.updatedAtEpochMillis)
                statement.bindText(10, deviceEnrollmentLocalEntity.mode)
                val employeeId = deviceEnrollmentLocalEntity.employeeId
                // employeeId is the only nullable field in this entity; a null binds SQL NULL
                // rather than text.
                if (employeeId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, employeeId)
                }
                statement.bindLong(12, if (deviceEnrollmentLocalEntity.sessionClosed) 1L else 0L)
            }
            1 -> {
                val pinAttemptLocalEntity = entity as PinAttemptLocalEntity
                statement.bindText(1, pinAttemptLocalEntity.employeeId)
                // The Int failure counter is widened to Long because bindLong is the integer
                // binder; a value of 3 is stored as 3.
                statement.bindLong(2, pinAttemptLocalEntity.consecutiveFailures.toLong())
                statement.bindLong(3, pinAttemptLocalEntity.blockedUntilEpochMillis)
            }
            2 -> {
                val employeeLocalEntity = entity as EmployeeLocalEntity
                statement.bindText(1, employeeLocalEntity.employeeId)
                statement.bindText(2, employeeLocalEntity.companyId)
                statement.bindText(3, employeeLocalEntity.name)
                statement.bindLong(4, if (employeeLocalEntity.active) 1L else 0L)
                // The hash, salt, iteration count and algorithm name are written exactly as the
                // entity holds them; nothing here hashes or checks a PIN.
                statement.bindText(5, employeeLocalEntity.pinHash)
                statement.bindText(6, employeeLocalEntity.pinSalt)
                statement.bindLong(7, employeeLocalEntity.pinIterations.toLong())
                statement.bindText(8, employeeLocalEntity.pinAlgorithm)
                statement.bindLong(9, employeeLocalEntity.updatedAtEpochMillis)
                statement.bindText(10, employeeLocalEntity.firstName)
                statement.bindText(11, employeeLocalEntity.surname1)
                statement.bindText(12, employeeLocalEntity.surname2)
                statement.bindText(13, employeeLocalEntity.dni)
                statement.bindText(14, employeeLocalEntity.workdayType)
                statement.bindText(15, employeeLocalEntity.workSchedule)
                statement.bindText(16, employeeLocalEntity.workingDays)
                statement.bindLong(17, if (employeeLocalEntity.deleting) 1L else 0L)
            }
            // Kinds 3 and 4 write the same 19 columns in the same order, so one binding serves
            // both; only the SQL text from createQuery differs.
            3, 4 -> {
                val punchLocalEntity = entity as PunchLocalEntity
                statement.bindText(1, punchLocalEntity.punchId)
                statement.bindText(2, punchLocalEntity.companyId)
                statement.bindText(3, punchLocalEntity.centerId)
                statement.bindText(4, punchLocalEntity.employeeId)
                statement.bindText(5, punchLocalEntity.employeeNameSnapshot)
                statement.bindText(6, punchLocalEntity.tabletId)
                // The punch type enum is stored by its constant name: a constant named X binds the
                // text "X", and a null type binds NULL. Renaming a constant changes the text that
                // new rows store.
                val type = punchLocalEntity.type
                var typeName: String? = null
                if (type != null) {
                    typeName = type.name
                }
                if (typeName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, typeName)
                }
                statement.bindLong(8, punchLocalEntity.deviceInstantEpochMillis)
                statement.bindText(9, punchLocalEntity.deviceZoneId)
                statement.bindLong(10, punchLocalEntity.utcOffsetMinutes.toLong())
                // A null server instant binds NULL, which keeps an unset server time distinct from
                // 0.
                val serverInstantEpochMillis = punchLocalEntity.serverInstantEpochMillis
                if (serverInstantEpochMillis == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, serverInstantEpochMillis)
                }
                statement.bindLong(12, punchLocalEntity.createdLocallyAtEpochMillis)
                // syncStatus is stored by constant name like type, but it has no null branch
                // because the value is read directly.
                statement.bindText(13, punchLocalEntity.syncStatus.name)
                statement.bindLong(14, punchLocalEntity.syncAttempts.toLong())
                val lastSyncError = punchLocalEntity.lastSyncError
                if (lastSyncError == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, lastSyncError)
                }
                val conflictReason = punchLocalEntity.conflictReason
                if (conflictReason == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, conflictReason)
                }
                statement.bindLong(17, if (punchLocalEntity.automatic) 1L else 0L)
                // The entity property localizacion feeds the column of the same name at index 18.
                val location = punchLocalEntity.localizacion
                if (location == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, location)
                }
                val automaticEventKey = punchLocalEntity.automaticEventKey
                if (automaticEventKey == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, automaticEventKey)
                }
            }
            5 -> {
                val automaticScheduleProgressEntity = entity as AutomaticScheduleProgressEntity
                statement.bindText(1, automaticScheduleProgressEntity.employeeId)
                statement.bindText(2, automaticScheduleProgressEntity.fingerprint)
                statement.bindLong(3, automaticScheduleProgressEntity.checkedUntil)
            }
            else -> {
                // Reached for every kind other than 0 to 5.
                val employeeStateLocalEntity = entity as EmployeeStateLocalEntity
                statement.bindText(1, employeeStateLocalEntity.employeeId)
                // The state enum is stored by its constant name, so renaming a constant changes
                // the text that new rows store.
                statement.bindText(2, employeeStateLocalEntity.state.name)
                val lastPunchId = employeeStateLocalEntity.lastPunchId
                if (lastPunchId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, lastPunchId)
                }
                val lastType = employeeStateLocalEntity.lastType
                var lastTypeName: String? = null
                if (lastType != null) {
                    lastTypeName = lastType.name
                }
                if (lastTypeName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, lastTypeName)
                }
                val lastDeviceInstantEpochMillis = employeeStateLocalEntity.lastDeviceInstantEpochMillis
                if (lastDeviceInstantEpochMillis == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, lastDeviceInstantEpochMillis)
                }
            }
        }
    }

    /**
     * Each string must list its columns in the same order as the bind indexes for the same kind,
     * with one placeholder per column. For example, device_enrollment has 12 columns and 12
     * placeholders, and punches has 19 of each.
     */
    override fun createQuery(): String {
        when (this.kind) {
            0 -> {
                return "INSERT INTO `device_enrollment` (`tabletId`,`companyId`,`centerId`,`centerName`,`centerZoneId`,`companyName`,`deviceName`,`active`,`updatedAtEpochMillis`,`mode`,`employeeId`,`sessionClosed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            1 -> {
                return "INSERT INTO `pin_attempts` (`employeeId`,`consecutiveFailures`,`blockedUntilEpochMillis`) VALUES (?,?,?)"
            }
            2 -> {
                return "INSERT INTO `employees` (`employeeId`,`companyId`,`name`,`active`,`pinHash`,`pinSalt`,`pinIterations`,`pinAlgorithm`,`updatedAtEpochMillis`,`firstName`,`surname1`,`surname2`,`dni`,`workdayType`,`workSchedule`,`workingDays`,`deleting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            3 -> {
                // With INSERT OR IGNORE, a row that violates a constraint is skipped without an
                // error, and any existing row stays unchanged.
                return "INSERT OR IGNORE INTO `punches` (`punchId`,`companyId`,`centerId`,`employeeId`,`employeeNameSnapshot`,`tabletId`,`type`,`deviceInstantEpochMillis`,`deviceZoneId`,`utcOffsetMinutes`,`serverInstantEpochMillis`,`createdLocallyAtEpochMillis`,`syncStatus`,`syncAttempts`,`lastSyncError`,`conflictReason`,`automatic`,`localizacion`,`automaticEventKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            4 -> {
                // With INSERT OR ABORT, a constraint violation raises an error and undoes this
                // statement's changes. The plain INSERT used by the other kinds has the same
                // default behaviour in SQLite.
                return "INSERT OR ABORT INTO `punches` (`punchId`,`companyId`,`centerId`,`employeeId`,`employeeNameSnapshot`,`tabletId`,`type`,`deviceInstantEpochMillis`,`deviceZoneId`,`utcOffsetMinutes`,`serverInstantEpochMillis`,`createdLocallyAtEpochMillis`,`syncStatus`,`syncAttempts`,`lastSyncError`,`conflictReason`,`automatic`,`localizacion`,`automaticEventKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            5 -> {
                return "INSERT INTO `automatic_schedule_progress` (`employeeId`,`fingerprint`,`checkedUntil`) VALUES (?,?,?)"
            }
            else -> {
                return "INSERT INTO `employee_states` (`employeeId`,`state`,`lastPunchId`,`lastType`,`lastDeviceInstantEpochMillis`) VALUES (?,?,?,?,?)"
            }
        }
    }
}
