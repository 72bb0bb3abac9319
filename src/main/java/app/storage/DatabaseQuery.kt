/*
 * Runs one storage action chosen by queryId on the single input passed to invoke, with argument as
 * its only parameter. Most branches cast the input to a SQLiteConnection and prepare one statement
 * with argument bound to its only placeholder. The mutation branches then run a DELETE or UPDATE
 * and return Unit, while the read branches map rows to local entities. Other branches pass
 * argument to an editor or writer object, and the fallback tests a PunchLocalEntity. The caller
 * must pass the input type that the chosen branch casts to, or a ClassCastException is thrown; use
 * closes each statement when its block ends, also on exceptions.
 */
package app.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.converters.Converters
import app.local.AutomaticScheduleProgressEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.SyncStatus
import b4.b_2
import o2.s_2
import o2.u_2
import o2.w_2

/**
 * Consultas de Room y otras acciones agrupadas, elegidas por queryId.
 *
 * Se encarga de:
 *  - Leer empleados, fichajes, estados de empleado, intentos de PIN y progreso de horarios automáticos
 *  - Borrar o marcar registros locales
 *  - Actualizar las preferencias de heartbeat y la semántica de la UI
 *
 * Variables:
 *  - queryId: id de la acción a ejecutar
 *  - argument: argumento principal (id, empresa, etc.)
 *
 * Funciones:
 *  - invoke: ejecuta la consulta/mutación según queryId; el caso por defecto
 *    indica si un fichaje es del empleado y no está en conflicto
 */
class DatabaseQuery(
    @JvmField val queryId: Int,
    @JvmField val argument: String
) : Function1<Any?, Any?> {

    /**
     * The store is neither read nor kept. This overload always yields queryId 0, so it only
     * selects the branch that works with HeartBeatStore.lastUsedDateKey and removeValue.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(store: HeartBeatStore, argument: String) : this(0, argument)

    // El tercer parámetro no se usa
    @Suppress("UNUSED_PARAMETER")
    constructor(argument: String, queryId: Int, ignored: Any?) : this(queryId, argument)

    /**
     * The return type is Any? because the result depends on the branch. Branch 0 returns null;
     * mutations and the writer branches return Unit; single-row reads return an entity or null;
     * multi-row reads return a list; the fallback returns a Boolean. Callers must cast the result
     * according to the queryId they chose.
     */
    override fun invoke(input: Any?): Any? = when (queryId) {

        // Hands lastUsedDateKey and argument to the editor. It then removes argument from
        // whichever set-valued preference holds it, and returns null instead of Unit.
        0 -> {
            val editor = input as b_2
            editor.e(HeartBeatStore.lastUsedDateKey, argument)
            // Nothing happens here when no set contains argument. When argument was the last
            // element of its set, the key itself is dropped rather than left holding an empty set.
            HeartBeatStore.removeValue(editor, argument)
            null
        }

        // argument is first passed through m6.a_2.N, and the result is handed to the writer
        // together with s_2.a. Branch 19 makes the same two calls.
        1 -> {
            val writer = input as w_2
            writer.b(
                s_2.a,
                m6.a_2.N(argument)
            )
            u_2.c(writer, 5)
            Unit
        }

        // Deletes every pin-attempt row of the employee whose id is argument. Zero matching rows
        // is not an error.
        2 -> (input as SQLiteConnection)
            .prepare("DELETE FROM pin_attempts WHERE employeeId = ?")
            .use { statement ->
                statement.bindText(1, argument)
                // One step runs a DELETE to completion. No rows come back, so the step result is
                // not needed.
                statement.step()
                Unit
            }

        // The comparison is !=, not =. Every enrollment row whose tabletId differs from argument
        // is deleted, and only the rows of that tablet survive. Rows with a NULL tabletId are also
        // kept, because NULL != ? is never true in SQL.
        3 -> (input as SQLiteConnection)
            .prepare("DELETE FROM device_enrollment WHERE tabletId != ?")
            .use { statement ->
                statement.bindText(1, argument)
                statement.step()
                Unit
            }

        // Looks up the pin-attempt row of one employee and returns null when there is none. Only
        // the first row is read if several match.
        4 -> (input as SQLiteConnection).prepare("SELECT * FROM pin_attempts WHERE employeeId = ?").use {

            it.bindText(1, argument)

            // Indices are resolved by column name, so the column order of SELECT * does not
            // matter. A missing column throws instead of silently reading the wrong field.
            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val failuresIdx = getColumnIndexOrThrow(it, "consecutiveFailures")
            val blockedUntilIdx = getColumnIndexOrThrow(it, "blockedUntilEpochMillis")

            if (it.step()) {
                // consecutiveFailures is read as a Long and narrowed with toInt, so a stored value
                // beyond the Int range wraps around.
                PinAttemptLocalEntity(
                    employeeId = it.getText(employeeIdIdx),
                    consecutiveFailures = it.getLong(failuresIdx).toInt(),
                    blockedUntilEpochMillis = it.getLong(blockedUntilIdx)
                )
            } else null
        }

        // Lists every employee of the company given in argument, including rows that are inactive
        // or flagged deleting. There is no ORDER BY, so rows come back in whatever order SQLite
        // yields. An unknown company gives an empty list, not null.
        5 -> (input as SQLiteConnection).prepare("SELECT * FROM employees WHERE companyId = ?").use {

            val list = mutableListOf<EmployeeLocalEntity>()
            it.bindText(1, argument)

            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val companyIdIdx = getColumnIndexOrThrow(it, "companyId")
            val nameIdx = getColumnIndexOrThrow(it, "name")
            val activeIdx = getColumnIndexOrThrow(it, "active")
            val pinHashIdx = getColumnIndexOrThrow(it, "pinHash")
            val pinSaltIdx = getColumnIndexOrThrow(it, "pinSalt")
            val pinIterationsIdx = getColumnIndexOrThrow(it, "pinIterations")
            val pinAlgorithmIdx = getColumnIndexOrThrow(it, "pinAlgorithm")
            val updatedAtIdx = getColumnIndexOrThrow(it, "updatedAtEpochMillis")

            val firstNameIdx = getColumnIndexOrThrow(it, "firstName")
            val surname1Idx = getColumnIndexOrThrow(it, "surname1")
            val surname2Idx = getColumnIndexOrThrow(it, "surname2")

            val dniIdx = getColumnIndexOrThrow(it, "dni")

            val workdayTypeIdx = getColumnIndexOrThrow(it, "workdayType")
            val workScheduleIdx = getColumnIndexOrThrow(it, "workSchedule")
            val workingDaysIdx = getColumnIndexOrThrow(it, "workingDays")

            val deletingIdx = getColumnIndexOrThrow(it, "deleting")

            // Each step advances one row. The loop ends when step returns false after the last
            // row.
            while (it.step()) {
                // The integer flags active and deleting become true for any non-zero value: 1
                // gives true and 0 gives false. Text columns are read with getText without an
                // isNull check.
                list.add(
                    EmployeeLocalEntity(
                        employeeId = it.getText(employeeIdIdx),
                        companyId = it.getText(companyIdIdx),
                        name = it.getText(nameIdx),
                        active = it.getLong(activeIdx).toInt() != 0,
                        pinHash = it.getText(pinHashIdx),
                        pinSalt = it.getText(pinSaltIdx),
                        pinIterations = it.getLong(pinIterationsIdx).toInt(),
                        pinAlgorithm = it.getText(pinAlgorithmIdx),
                        updatedAtEpochMillis = it.getLong(updatedAtIdx),
                        firstName = it.getText(firstNameIdx),
                        surname1 = it.getText(surname1Idx),
                        surname2 = it.getText(surname2Idx),
                        dni = it.getText(dniIdx),
                        workdayType = it.getText(workdayTypeIdx),
                        workSchedule = it.getText(workScheduleIdx),
                        workingDays = it.getText(workingDaysIdx),
                        deleting = it.getLong(deletingIdx).toInt() != 0
                    )
                )
            }
            list
        }

        // Uses the same column mapping as branch 5, but for a single employee id. It returns null
        // when no row matches.
        6 -> (input as SQLiteConnection).prepare("SELECT * FROM employees WHERE employeeId = ?").use {

            it.bindText(1, argument)

            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val companyIdIdx = getColumnIndexOrThrow(it, "companyId")
            val nameIdx = getColumnIndexOrThrow(it, "name")
            val activeIdx = getColumnIndexOrThrow(it, "active")
            val pinHashIdx = getColumnIndexOrThrow(it, "pinHash")
            val pinSaltIdx = getColumnIndexOrThrow(it, "pinSalt")
            val pinIterationsIdx = getColumnIndexOrThrow(it, "pinIterations")
            val pinAlgorithmIdx = getColumnIndexOrThrow(it, "pinAlgorithm")
            val updatedAtIdx = getColumnIndexOrThrow(it, "updatedAtEpochMillis")

            val firstNameIdx = getColumnIndexOrThrow(it, "firstName")
            val surname1Idx = getColumnIndexOrThrow(it, "surname1")
            val surname2Idx = getColumnIndexOrThrow(it, "surname2")

            val dniIdx = getColumnIndexOrThrow(it, "dni")

            val workdayTypeIdx = getColumnIndexOrThrow(it, "workdayType")
            val workScheduleIdx = getColumnIndexOrThrow(it, "workSchedule")
            val workingDaysIdx = getColumnIndexOrThrow(it, "workingDays")

            val deletingIdx = getColumnIndexOrThrow(it, "deleting")

            // Only the first matching row is mapped.
            if (it.step()) {
                EmployeeLocalEntity(
                    employeeId = it.getText(employeeIdIdx),
                    companyId = it.getText(companyIdIdx),
                    name = it.getText(nameIdx),
                    active = it.getLong(activeIdx).toInt() != 0,
                    pinHash = it.getText(pinHashIdx),
                    pinSalt = it.getText(pinSaltIdx),
                    pinIterations = it.getLong(pinIterationsIdx).toInt(),
                    pinAlgorithm = it.getText(pinAlgorithmIdx),
                    updatedAtEpochMillis = it.getLong(updatedAtIdx),

                    firstName = it.getText(firstNameIdx),
                    surname1 = it.getText(surname1Idx),
                    surname2 = it.getText(surname2Idx),

                    dni = it.getText(dniIdx),

                    workdayType = it.getText(workdayTypeIdx),
                    workSchedule = it.getText(workScheduleIdx),
                    workingDays = it.getText(workingDaysIdx),

                    deleting = it.getLong(deletingIdx).toInt() != 0
                )
            } else null
        }

        // Soft delete: the row stays, with active cleared and deleting set. Branches 5 and 6
        // therefore still return it, with active = false and deleting = true.
        7 -> (input as SQLiteConnection)
            .prepare("UPDATE employees SET active = 0, deleting = 1 WHERE employeeId = ?")
            .use { statement ->

                statement.bindText(1, argument)
                statement.step()
                Unit
            }

        // Hard delete of the employee row. This statement touches only the employees table. Pin
        // attempts, punches, schedule progress and states have their own delete branches: 2, 12,
        // 15 and 16.
        8 ->
            (input as SQLiteConnection)
                .prepare("DELETE FROM employees WHERE employeeId = ?")
                .use {
                    it.bindText(1, argument)
                    it.step()
                    Unit
                }

        // Loads one punch by its id, or returns null when it is absent.
        9 -> (input as SQLiteConnection).prepare("SELECT * FROM punches WHERE punchId = ?").use {

            it.bindText(1, argument)

            // Nineteen column indices are resolved once, before stepping. A schema without any of
            // these columns throws here, even when no row would match.
            val punchIdIdx = getColumnIndexOrThrow(it, "punchId")
            val companyIdIdx = getColumnIndexOrThrow(it, "companyId")
            val centerIdIdx = getColumnIndexOrThrow(it, "centerId")
            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val employeeNameSnapshotIdx = getColumnIndexOrThrow(it, "employeeNameSnapshot")
            val tabletIdIdx = getColumnIndexOrThrow(it, "tabletId")
            val typeIdx = getColumnIndexOrThrow(it, "type")
            val deviceInstantIdx = getColumnIndexOrThrow(it, "deviceInstantEpochMillis")
            val deviceZoneIdx = getColumnIndexOrThrow(it, "deviceZoneId")
            val utcOffsetIdx = getColumnIndexOrThrow(it, "utcOffsetMinutes")
            val serverInstantIdx = getColumnIndexOrThrow(it, "serverInstantEpochMillis")
            val createdLocallyIdx = getColumnIndexOrThrow(it, "createdLocallyAtEpochMillis")
            val syncStatusIdx = getColumnIndexOrThrow(it, "syncStatus")
            val syncAttemptsIdx = getColumnIndexOrThrow(it, "syncAttempts")
            val lastSyncErrorIdx = getColumnIndexOrThrow(it, "lastSyncError")
            val conflictReasonIdx = getColumnIndexOrThrow(it, "conflictReason")
            val automaticIdx = getColumnIndexOrThrow(it, "automatic")
            val localizacionIdx = getColumnIndexOrThrow(it, "localizacion")
            val automaticEventKeyIdx = getColumnIndexOrThrow(it, "automaticEventKey")

            if (it.step()) {
                // type is mandatory. A NULL column, or any text for which Converters.toPunchType
                // returns null, throws IllegalStateException. syncStatus goes through
                // SyncStatus.valueOf, which throws IllegalArgumentException for text that is not
                // an enum constant name. The nullable columns are checked with isNull first so
                // they map to null. automatic is true for any non-zero value.
                PunchLocalEntity(
                    punchId = it.getText(punchIdIdx),
                    companyId = it.getText(companyIdIdx),
                    centerId = it.getText(centerIdIdx),
                    employeeId = it.getText(employeeIdIdx),
                    employeeNameSnapshot = it.getText(employeeNameSnapshotIdx),
                    tabletId = it.getText(tabletIdIdx),
                    type = Converters.toPunchType(if (it.isNull(typeIdx)) null else it.getText(typeIdx))
                        ?: throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL."),
                    deviceInstantEpochMillis = it.getLong(deviceInstantIdx),
                    deviceZoneId = it.getText(deviceZoneIdx),
                    utcOffsetMinutes = it.getLong(utcOffsetIdx).toInt(),
                    serverInstantEpochMillis = if (it.isNull(serverInstantIdx)) null else it.getLong(serverInstantIdx),
                    createdLocallyAtEpochMillis = it.getLong(createdLocallyIdx),
                    syncStatus = SyncStatus.valueOf(it.getText(syncStatusIdx)),
                    syncAttempts = it.getLong(syncAttemptsIdx).toInt(),
                    lastSyncError = if (it.isNull(lastSyncErrorIdx)) null else it.getText(lastSyncErrorIdx),
                    conflictReason = if (it.isNull(conflictReasonIdx)) null else it.getText(conflictReasonIdx),
                    automatic = it.getLong(automaticIdx).toInt() != 0,
                    localizacion = if (it.isNull(localizacionIdx)) null else it.getText(localizacionIdx),
                    automaticEventKey = if (it.isNull(automaticEventKeyIdx)) null else it.getText(automaticEventKeyIdx)
                )
            } else null
        }

        10 -> (input as SQLiteConnection)
            .prepare("DELETE FROM punches WHERE punchId = ?")
            .use {
                it.bindText(1, argument)
                it.step()
                Unit
            }

        // Returns the employee's punches whose status is PENDING, ERROR or SYNCING, oldest
        // deviceInstantEpochMillis first. CONFLICT and any other status are left out. For example,
        // punches at device times 1000 and 500 come back as 500, then 1000. No matches give an
        // empty list.
        11 -> (input as SQLiteConnection).prepare("SELECT * FROM punches WHERE employeeId = ? AND syncStatus IN ('PENDING','ERROR','SYNCING') ORDER BY deviceInstantEpochMillis ASC").use {
            val list = mutableListOf<PunchLocalEntity>()
            it.bindText(1, argument)

            val punchIdIdx = getColumnIndexOrThrow(it, "punchId")
            val companyIdIdx = getColumnIndexOrThrow(it, "companyId")
            val centerIdIdx = getColumnIndexOrThrow(it, "centerId")
            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val employeeNameSnapshotIdx = getColumnIndexOrThrow(it, "employeeNameSnapshot")
            val tabletIdIdx = getColumnIndexOrThrow(it, "tabletId")
            val typeIdx = getColumnIndexOrThrow(it, "type")
            val deviceInstantIdx = getColumnIndexOrThrow(it, "deviceInstantEpochMillis")
            val deviceZoneIdx = getColumnIndexOrThrow(it, "deviceZoneId")
            val utcOffsetIdx = getColumnIndexOrThrow(it, "utcOffsetMinutes")
            val serverInstantIdx = getColumnIndexOrThrow(it, "serverInstantEpochMillis")
            val createdLocallyIdx = getColumnIndexOrThrow(it, "createdLocallyAtEpochMillis")
            val syncStatusIdx = getColumnIndexOrThrow(it, "syncStatus")
            val syncAttemptsIdx = getColumnIndexOrThrow(it, "syncAttempts")
            val lastSyncErrorIdx = getColumnIndexOrThrow(it, "lastSyncError")
            val conflictReasonIdx = getColumnIndexOrThrow(it, "conflictReason")
            val automaticIdx = getColumnIndexOrThrow(it, "automatic")
            val localizacionIdx = getColumnIndexOrThrow(it, "localizacion")
            val automaticEventKeyIdx = getColumnIndexOrThrow(it, "automaticEventKey")

            // Every row uses the same mapping and null rules as branch 9. One row with a NULL or
            // unconvertible type aborts the whole list with an exception.
            while (it.step()) {
                list.add(
                    PunchLocalEntity(
                        punchId = it.getText(punchIdIdx),
                        companyId = it.getText(companyIdIdx),
                        centerId = it.getText(centerIdIdx),
                        employeeId = it.getText(employeeIdIdx),
                        employeeNameSnapshot = it.getText(employeeNameSnapshotIdx),
                        tabletId = it.getText(tabletIdIdx),
                        type = Converters.toPunchType(if (it.isNull(typeIdx)) null else it.getText(typeIdx))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL."),
                        deviceInstantEpochMillis = it.getLong(deviceInstantIdx),
                        deviceZoneId = it.getText(deviceZoneIdx),
                        utcOffsetMinutes = it.getLong(utcOffsetIdx).toInt(),
                        serverInstantEpochMillis = if (it.isNull(serverInstantIdx)) null else it.getLong(serverInstantIdx),
                        createdLocallyAtEpochMillis = it.getLong(createdLocallyIdx),
                        syncStatus = SyncStatus.valueOf(it.getText(syncStatusIdx)),
                        syncAttempts = it.getLong(syncAttemptsIdx).toInt(),
                        lastSyncError = if (it.isNull(lastSyncErrorIdx)) null else it.getText(lastSyncErrorIdx),
                        conflictReason = if (it.isNull(conflictReasonIdx)) null else it.getText(conflictReasonIdx),
                        automatic = it.getLong(automaticIdx).toInt() != 0,
                        localizacion = if (it.isNull(localizacionIdx)) null else it.getText(localizacionIdx),
                        automaticEventKey = if (it.isNull(automaticEventKeyIdx)) null else it.getText(automaticEventKeyIdx)
                    )
                )
            }
            list
        }

        // Deletes every punch of the employee regardless of syncStatus, including punches that are
        // still PENDING or SYNCING.
        12 ->
            (input as SQLiteConnection)
                .prepare("DELETE FROM punches WHERE employeeId = ?")
                .use {
                    it.bindText(1, argument)
                    it.step()
                    Unit
                }

        // Reads the employee's state row, or returns null. state must match an EmployeeState
        // constant name or valueOf throws. Unlike the punch branches, lastType is allowed to stay
        // null when toPunchType returns null.
        13 -> (input as SQLiteConnection).prepare("SELECT * FROM employee_states WHERE employeeId = ?").use {

            it.bindText(1, argument)

            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val stateIdx = getColumnIndexOrThrow(it, "state")
            val lastPunchIdIdx = getColumnIndexOrThrow(it, "lastPunchId")
            val lastTypeIdx = getColumnIndexOrThrow(it, "lastType")
            val lastDeviceInstantIdx = getColumnIndexOrThrow(it, "lastDeviceInstantEpochMillis")

            if (it.step()) {
                EmployeeStateLocalEntity(
                    employeeId = it.getText(employeeIdIdx),
                    state = EmployeeState.valueOf(it.getText(stateIdx)),
                    lastPunchId = if (it.isNull(lastPunchIdIdx)) null else it.getText(lastPunchIdIdx),
                    lastType = Converters.toPunchType(if (it.isNull(lastTypeIdx)) null else it.getText(lastTypeIdx)),
                    lastDeviceInstantEpochMillis = if (it.isNull(lastDeviceInstantIdx)) null else it.getLong(lastDeviceInstantIdx)
                )
            } else null
        }

        // Reads the automatic-schedule progress row of the employee, or returns null when none has
        // been stored.
        14 -> (input as SQLiteConnection).prepare("SELECT * FROM automatic_schedule_progress WHERE employeeId = ?").use {
            it.bindText(1, argument)

            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val fingerprintIdx = getColumnIndexOrThrow(it, "fingerprint")
            val checkedUntilIdx = getColumnIndexOrThrow(it, "checkedUntil")

            // checkedUntil is read as a plain Long with no null check, while employeeId and
            // fingerprint are read as text.
            if (it.step()) {
                AutomaticScheduleProgressEntity(
                    employeeId = it.getText(employeeIdIdx),
                    fingerprint = it.getText(fingerprintIdx),
                    checkedUntil = it.getLong(checkedUntilIdx)
                )
            } else null
        }

        // Removes the employee's schedule progress row. A later branch-14 read then returns null.
        15 -> (input as SQLiteConnection)
            .prepare("DELETE FROM automatic_schedule_progress WHERE employeeId = ?")
            .use {
                it.bindText(1, argument)
                it.step()
                Unit
            }

        // Removes the employee's state row. Branches 13 and 17 then return null for this employee.
        16 -> (input as SQLiteConnection)
            .prepare("DELETE FROM employee_states WHERE employeeId = ?")
            .use {
                it.bindText(1, argument)
                it.step()
                Unit
            }

        // Runs the same query and row mapping as branch 13, so both return equal results for the
        // same argument.
        17 -> (input as SQLiteConnection).prepare("SELECT * FROM employee_states WHERE employeeId = ?").use {

            it.bindText(1, argument)

            val employeeIdIdx = getColumnIndexOrThrow(it, "employeeId")
            val stateIdx = getColumnIndexOrThrow(it, "state")
            val lastPunchIdIdx = getColumnIndexOrThrow(it, "lastPunchId")
            val lastTypeIdx = getColumnIndexOrThrow(it, "lastType")
            val lastDeviceInstantIdx = getColumnIndexOrThrow(it, "lastDeviceInstantEpochMillis")

            if (it.step()) {
                EmployeeStateLocalEntity(
                    employeeId = it.getText(employeeIdIdx),
                    state = EmployeeState.valueOf(it.getText(stateIdx)),
                    lastPunchId = if (it.isNull(lastPunchIdIdx)) null else it.getText(lastPunchIdIdx),
                    lastType = Converters.toPunchType(if (it.isNull(lastTypeIdx)) null else it.getText(lastTypeIdx)),
                    lastDeviceInstantEpochMillis = if (it.isNull(lastDeviceInstantIdx)) null else it.getLong(lastDeviceInstantIdx)
                )
            } else null
        }

        // Hands argument unchanged to the writer together with s_2.d. Branches 1 and 19 instead
        // pass it through m6.a_2.N first.
        18 -> {
            val writer = input as w_2
            writer.b(
                s_2.d,
                argument
            )
            Unit
        }

        // Makes the same two calls as branch 1, with the same result.
        19 -> {
            val writer = input as w_2
            writer.b(
                s_2.a,
                m6.a_2.N(argument)
            )
            u_2.c(writer, 5)
            Unit
        }

        // Fichaje del empleado indicado que no está en conflicto
        else -> (input as PunchLocalEntity).run {
            // Example with argument "E1": a punch of E1 in PENDING gives true, a punch of E1 in
            // CONFLICT gives false, and a punch of E2 gives false whatever its status.
            employeeId == argument && syncStatus != SyncStatus.CONFLICT
        }
    }
}
