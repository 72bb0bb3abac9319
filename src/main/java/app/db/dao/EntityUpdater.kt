/*
 * Builds and fills the UPDATE statement for one of five local tables, chosen by the constructor's
 * kind: 0 device enrollment, 1 PIN attempts, 2 employees, 3 automatic schedule progress, and any
 * other value employee states. Room's adapter takes the SQL from createQuery and calls bind once
 * per entity, so both when blocks must agree on kind, column order and placeholder count. Each
 * statement sets every column, including the key, and repeats the key in its WHERE clause, so a
 * row is matched by its current key and keeps that same key.
 */
package app.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.local.AutomaticScheduleProgressEntity
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity

// One update adapter for several tables; `kind` picks the table and entity type.
internal class EntityUpdater(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Placeholders are numbered left to right, so the n-th column here must be bound at index n in
     * the matching branch of bind; the WHERE key is always the last index (13, 4, 18, 4 and 6).
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE `device_enrollment` SET `tabletId` = ?,`companyId` = ?,`centerId` = ?,`centerName` = ?,`centerZoneId` = ?,`companyName` = ?,`deviceName` = ?,`active` = ?,`updatedAtEpochMillis` = ?,`mode` = ?,`employeeId` = ?,`sessionClosed` = ? WHERE `tabletId` = ?"
        1 -> "UPDATE `pin_attempts` SET `employeeId` = ?,`consecutiveFailures` = ?,`blockedUntilEpochMillis` = ? WHERE `employeeId` = ?"
        2 -> "UPDATE `employees` SET `employeeId` = ?,`companyId` = ?,`name` = ?,`active` = ?,`pinHash` = ?,`pinSalt` = ?,`pinIterations` = ?,`pinAlgorithm` = ?,`updatedAtEpochMillis` = ?,`firstName` = ?,`surname1` = ?,`surname2` = ?,`dni` = ?,`workdayType` = ?,`workSchedule` = ?,`workingDays` = ?,`deleting` = ? WHERE `employeeId` = ?"
        3 -> "UPDATE `automatic_schedule_progress` SET `employeeId` = ?,`fingerprint` = ?,`checkedUntil` = ? WHERE `employeeId` = ?"
        else -> "UPDATE `employee_states` SET `employeeId` = ?,`state` = ?,`lastPunchId` = ?,`lastType` = ?,`lastDeviceInstantEpochMillis` = ? WHERE `employeeId` = ?"
    }

    /**
     * The cast in each branch throws ClassCastException if the entity's type does not match kind,
     * so an instance must only receive entities of its own table.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val item = entity as DeviceEnrollmentLocalEntity
                statement.bindText(1, item.tabletId)
                statement.bindText(2, item.companyId)
                statement.bindText(3, item.centerId)
                statement.bindText(4, item.centerName)
                statement.bindText(5, item.centerZoneId)
                statement.bindText(6, item.companyName)
                statement.bindText(7, item.deviceName)
                // Booleans are stored as integers: true binds 1, false binds 0.
                statement.bindLong(8, if (item.active) 1L else 0L)
                statement.bindLong(9, item.updatedAtEpochMillis)
                statement.bindText(10, item.mode)
                val _tmpEmployeeId = item.employeeId
                // employeeId is nullable here, so a null writes SQL NULL into the column instead
                // of binding text.
                if (_tmpEmployeeId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpEmployeeId)
                }
                statement.bindLong(12, if (item.sessionClosed) 1L else 0L)
                // Index 13 is the WHERE key; because index 1 gets the same tabletId, the key
                // column is rewritten to its own value.
                statement.bindText(13, item.tabletId)
            }
            1 -> {
                val item = entity as PinAttemptLocalEntity
                statement.bindText(1, item.employeeId)
                // The Int count is widened to Long because integer placeholders are filled only
                // through bindLong.
                statement.bindLong(2, item.consecutiveFailures.toLong())
                statement.bindLong(3, item.blockedUntilEpochMillis)
                statement.bindText(4, item.employeeId)
            }
            2 -> {
                val item = entity as EmployeeLocalEntity
                statement.bindText(1, item.employeeId)
                statement.bindText(2, item.companyId)
                statement.bindText(3, item.name)
                statement.bindLong(4, if (item.active) 1L else 0L)
                statement.bindText(5, item.pinHash)
                statement.bindText(6, item.pinSalt)
                statement.bindLong(7, item.pinIterations.toLong())
                statement.bindText(8, item.pinAlgorithm)
                statement.bindLong(9, item.updatedAtEpochMillis)
                statement.bindText(10, item.firstName)
                statement.bindText(11, item.surname1)
                statement.bindText(12, item.surname2)
                statement.bindText(13, item.dni)
                statement.bindText(14, item.workdayType)
                statement.bindText(15, item.workSchedule)
                statement.bindText(16, item.workingDays)
                statement.bindLong(17, if (item.deleting) 1L else 0L)
                // Same key at both ends: index 1 sets employeeId and index 18 selects the row.
                statement.bindText(18, item.employeeId)
            }
            3 -> {
                val item = entity as AutomaticScheduleProgressEntity
                statement.bindText(1, item.employeeId)
                statement.bindText(2, item.fingerprint)
                statement.bindLong(3, item.checkedUntil)
                statement.bindText(4, item.employeeId)
            }
            else -> {
                val item = entity as EmployeeStateLocalEntity
                statement.bindText(1, item.employeeId)
                // The enum is stored by its name, so a renamed constant writes a different string
                // than rows written before it.
                statement.bindText(2, item.state.name)
                val _tmpLastPunchId = item.lastPunchId
                if (_tmpLastPunchId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpLastPunchId)
                }
                // lastType is an optional enum: its name is bound when present, NULL otherwise.
                val _tmpLastType = item.lastType?.name
                if (_tmpLastType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpLastType)
                }
                val _tmpLastDeviceInstantEpochMillis = item.lastDeviceInstantEpochMillis
                if (_tmpLastDeviceInstantEpochMillis == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpLastDeviceInstantEpochMillis)
                }
                statement.bindText(6, item.employeeId)
            }
        }
    }
}
