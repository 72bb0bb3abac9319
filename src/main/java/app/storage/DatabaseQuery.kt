package app.storage

import app.converters.Converters
import app.local.AutomaticScheduleProgressEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.SyncStatus
import b4.b_2
import f5.a_2
import h9.a0_2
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
     * This constructor ignores store and always selects query 0.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(store: HeartBeatStore, argument: String) : this(0, argument)

    // El tercer parámetro no se usa
    @Suppress("UNUSED_PARAMETER")
    constructor(argument: String, queryId: Int, ignored: Any?) : this(queryId, argument)

    /**
     * Each branch casts input to the type it needs, so a queryId paired with the wrong input fails
     * with ClassCastException. Depending on the branch, the result is null, Unit, an entity or
     * null, a list, or a Boolean.
     */
    override fun invoke(input: Any?): Any? = when (queryId) {

        // argument is first stored under the last-used key and then removed from whichever
        // heartbeat set holds it. The last-used entry is a plain string, not a set, so that search
        // never matches it.
        0 -> {
            val editor = input as b_2
            editor.e(HeartBeatStore.lastUsedDateKey, argument)
            HeartBeatStore.removeValue(editor, argument)
            null
        }

        1 -> {
            val writer = input as w_2
            writer.b(
                s_2.a,
                m6.a_2.N(argument)
            )
            u_2.c(writer, 5)
            Unit
        }

        // Dropping the row clears both the failure count and blockedUntilEpochMillis, so query 4
        // then returns null for this employee.
        2 -> (input as a_2)
            .H("DELETE FROM pin_attempts WHERE employeeId = ?")
            .use { statement ->
                statement.u(1, argument)
                statement.D()
                Unit
            }

        // Only the enrollment rows whose tabletId equals argument are kept, so if none match, the
        // table ends up empty.
        3 -> (input as a_2)
            .H("DELETE FROM device_enrollment WHERE tabletId != ?")
            .use { statement ->
                statement.u(1, argument)
                statement.D()
                Unit
            }

        4 -> (input as a_2).H("SELECT * FROM pin_attempts WHERE employeeId = ?").use {

            it.u(1, argument)

            // Indices are resolved by column name before stepping, so the column order of SELECT *
            // does not matter.
            val employeeIdIdx = a0_2.n(it, "employeeId")
            val failuresIdx = a0_2.n(it, "consecutiveFailures")
            val blockedUntilIdx = a0_2.n(it, "blockedUntilEpochMillis")

            // Only the first row is read, and null means no attempt record exists.
            if (it.D()) {
                // consecutiveFailures is read as a Long and narrowed to Int, so stored values
                // beyond the Int range wrap.
                PinAttemptLocalEntity(
                    employeeId = it.i(employeeIdIdx),
                    consecutiveFailures = it.getLong(failuresIdx).toInt(),
                    blockedUntilEpochMillis = it.getLong(blockedUntilIdx)
                )
            } else null
        }

        // There is no filter on active or deleting, so inactive employees and ones marked for
        // deletion are included. An unknown companyId yields an empty list.
        5 -> (input as a_2).H("SELECT * FROM employees WHERE companyId = ?").use {

            val list = mutableListOf<EmployeeLocalEntity>()
            it.u(1, argument)

            val employeeIdIdx = a0_2.n(it, "employeeId")
            val companyIdIdx = a0_2.n(it, "companyId")
            val nameIdx = a0_2.n(it, "name")
            val activeIdx = a0_2.n(it, "active")
            val pinHashIdx = a0_2.n(it, "pinHash")
            val pinSaltIdx = a0_2.n(it, "pinSalt")
            val pinIterationsIdx = a0_2.n(it, "pinIterations")
            val pinAlgorithmIdx = a0_2.n(it, "pinAlgorithm")
            val updatedAtIdx = a0_2.n(it, "updatedAtEpochMillis")

            val nombreIdx = a0_2.n(it, "firstName")
            val apellido1Idx = a0_2.n(it, "surname1")
            val apellido2Idx = a0_2.n(it, "surname2")

            val dniIdx = a0_2.n(it, "dni")

            val workdayTypeIdx = a0_2.n(it, "workdayType")
            val workScheduleIdx = a0_2.n(it, "workSchedule")
            val workingDaysIdx = a0_2.n(it, "workingDays")

            val deletingIdx = a0_2.n(it, "deleting")

            while (it.D()) {
                // active and deleting are stored as integers, and any nonzero value reads as true.
                list.add(
                    EmployeeLocalEntity(
                        employeeId = it.i(employeeIdIdx),
                        companyId = it.i(companyIdIdx),
                        name = it.i(nameIdx),
                        active = it.getLong(activeIdx).toInt() != 0,
                        pinHash = it.i(pinHashIdx),
                        pinSalt = it.i(pinSaltIdx),
                        pinIterations = it.getLong(pinIterationsIdx).toInt(),
                        pinAlgorithm = it.i(pinAlgorithmIdx),
                        updatedAtEpochMillis = it.getLong(updatedAtIdx),
                        firstName = it.i(nombreIdx),
                        surname1 = it.i(apellido1Idx),
                        surname2 = it.i(apellido2Idx),
                        dni = it.i(dniIdx),
                        workdayType = it.i(workdayTypeIdx),
                        workSchedule = it.i(workScheduleIdx),
                        workingDays = it.i(workingDaysIdx),
                        deleting = it.getLong(deletingIdx).toInt() != 0
                    )
                )
            }
            list
        }

        6 -> (input as a_2).H("SELECT * FROM employees WHERE employeeId = ?").use {

            it.u(1, argument)

            val employeeIdIdx = a0_2.n(it, "employeeId")
            val companyIdIdx = a0_2.n(it, "companyId")
            val nameIdx = a0_2.n(it, "name")
            val activeIdx = a0_2.n(it, "active")
            val pinHashIdx = a0_2.n(it, "pinHash")
            val pinSaltIdx = a0_2.n(it, "pinSalt")
            val pinIterationsIdx = a0_2.n(it, "pinIterations")
            val pinAlgorithmIdx = a0_2.n(it, "pinAlgorithm")
            val updatedAtIdx = a0_2.n(it, "updatedAtEpochMillis")

            val nombreIdx = a0_2.n(it, "firstName")
            val apellido1Idx = a0_2.n(it, "surname1")
            val apellido2Idx = a0_2.n(it, "surname2")

            val dniIdx = a0_2.n(it, "dni")

            val workdayTypeIdx = a0_2.n(it, "workdayType")
            val workScheduleIdx = a0_2.n(it, "workSchedule")
            val workingDaysIdx = a0_2.n(it, "workingDays")

            val deletingIdx = a0_2.n(it, "deleting")

            // Only the first matching row is mapped, and the result is null when the id is
            // unknown.
            if (it.D()) {
                EmployeeLocalEntity(
                    employeeId = it.i(employeeIdIdx),
                    companyId = it.i(companyIdIdx),
                    name = it.i(nameIdx),
                    active = it.getLong(activeIdx).toInt() != 0,
                    pinHash = it.i(pinHashIdx),
                    pinSalt = it.i(pinSaltIdx),
                    pinIterations = it.getLong(pinIterationsIdx).toInt(),
                    pinAlgorithm = it.i(pinAlgorithmIdx),
                    updatedAtEpochMillis = it.getLong(updatedAtIdx),

                    firstName = it.i(nombreIdx),
                    surname1 = it.i(apellido1Idx),
                    surname2 = it.i(apellido2Idx),

                    dni = it.i(dniIdx),

                    workdayType = it.i(workdayTypeIdx),
                    workSchedule = it.i(workScheduleIdx),
                    workingDays = it.i(workingDaysIdx),

                    deleting = it.getLong(deletingIdx).toInt() != 0
                )
            } else null
        }

        // This is a soft delete: the row stays, so query 5 still returns it with active false and
        // deleting true, while query 8 removes it for good.
        7 -> (input as a_2)
            .H("UPDATE employees SET active = 0, deleting = 1 WHERE employeeId = ?")
            .use { statement ->

                statement.u(1, argument)
                statement.D()
                Unit
            }

        // Only the employees row is deleted here. Punches, employee states, PIN attempts and
        // schedule progress for the same id are removed by queries 12, 16, 2 and 15.
        8 ->
            (input as a_2)
                .H("DELETE FROM employees WHERE employeeId = ?")
                .use {
                    it.u(1, argument)
                    it.D()
                    Unit
                }

        9 -> (input as a_2).H("SELECT * FROM punches WHERE punchId = ?").use {

            it.u(1, argument)

            val punchIdIdx = a0_2.n(it, "punchId")
            val companyIdIdx = a0_2.n(it, "companyId")
            val centerIdIdx = a0_2.n(it, "centerId")
            val employeeIdIdx = a0_2.n(it, "employeeId")
            val employeeNameSnapshotIdx = a0_2.n(it, "employeeNameSnapshot")
            val tabletIdIdx = a0_2.n(it, "tabletId")
            val typeIdx = a0_2.n(it, "type")
            val deviceInstantIdx = a0_2.n(it, "deviceInstantEpochMillis")
            val deviceZoneIdx = a0_2.n(it, "deviceZoneId")
            val utcOffsetIdx = a0_2.n(it, "utcOffsetMinutes")
            val serverInstantIdx = a0_2.n(it, "serverInstantEpochMillis")
            val createdLocallyIdx = a0_2.n(it, "createdLocallyAtEpochMillis")
            val syncStatusIdx = a0_2.n(it, "syncStatus")
            val syncAttemptsIdx = a0_2.n(it, "syncAttempts")
            val lastSyncErrorIdx = a0_2.n(it, "lastSyncError")
            val conflictReasonIdx = a0_2.n(it, "conflictReason")
            val automaticIdx = a0_2.n(it, "automatic")
            val localizacionIdx = a0_2.n(it, "localizacion")
            val automaticEventKeyIdx = a0_2.n(it, "automaticEventKey")

            // A NULL type, or one that Converters.toPunchType maps to null, throws
            // IllegalStateException instead of returning the punch. An unknown syncStatus name
            // makes SyncStatus.valueOf throw as well.
            if (it.D()) {
                PunchLocalEntity(
                    punchId = it.i(punchIdIdx),
                    companyId = it.i(companyIdIdx),
                    centerId = it.i(centerIdIdx),
                    employeeId = it.i(employeeIdIdx),
                    employeeNameSnapshot = it.i(employeeNameSnapshotIdx),
                    tabletId = it.i(tabletIdIdx),
                    type = Converters.toPunchType(if (it.isNull(typeIdx)) null else it.i(typeIdx))
                        ?: throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL."),
                    deviceInstantEpochMillis = it.getLong(deviceInstantIdx),
                    deviceZoneId = it.i(deviceZoneIdx),
                    utcOffsetMinutes = it.getLong(utcOffsetIdx).toInt(),
                    serverInstantEpochMillis = if (it.isNull(serverInstantIdx)) null else it.getLong(serverInstantIdx),
                    createdLocallyAtEpochMillis = it.getLong(createdLocallyIdx),
                    syncStatus = SyncStatus.valueOf(it.i(syncStatusIdx)),
                    syncAttempts = it.getLong(syncAttemptsIdx).toInt(),
                    lastSyncError = if (it.isNull(lastSyncErrorIdx)) null else it.i(lastSyncErrorIdx),
                    conflictReason = if (it.isNull(conflictReasonIdx)) null else it.i(conflictReasonIdx),
                    automatic = it.getLong(automaticIdx).toInt() != 0,
                    localizacion = if (it.isNull(localizacionIdx)) null else it.i(localizacionIdx),
                    automaticEventKey = if (it.isNull(automaticEventKeyIdx)) null else it.i(automaticEventKeyIdx)
                )
            } else null
        }

        10 -> (input as a_2)
            .H("DELETE FROM punches WHERE punchId = ?")
            .use {
                it.u(1, argument)
                it.D()
                Unit
            }

        // Only rows whose syncStatus is PENDING, ERROR or SYNCING are returned, oldest device time
        // first, and CONFLICT rows are excluded. The literals must match SyncStatus constant
        // names, because the column is read back with SyncStatus.valueOf.
        11 -> (input as a_2).H("SELECT * FROM punches WHERE employeeId = ? AND syncStatus IN ('PENDING','ERROR','SYNCING') ORDER BY deviceInstantEpochMillis ASC").use {
            val list = mutableListOf<PunchLocalEntity>()
            it.u(1, argument)

            val punchIdIdx = a0_2.n(it, "punchId")
            val companyIdIdx = a0_2.n(it, "companyId")
            val centerIdIdx = a0_2.n(it, "centerId")
            val employeeIdIdx = a0_2.n(it, "employeeId")
            val employeeNameSnapshotIdx = a0_2.n(it, "employeeNameSnapshot")
            val tabletIdIdx = a0_2.n(it, "tabletId")
            val typeIdx = a0_2.n(it, "type")
            val deviceInstantIdx = a0_2.n(it, "deviceInstantEpochMillis")
            val deviceZoneIdx = a0_2.n(it, "deviceZoneId")
            val utcOffsetIdx = a0_2.n(it, "utcOffsetMinutes")
            val serverInstantIdx = a0_2.n(it, "serverInstantEpochMillis")
            val createdLocallyIdx = a0_2.n(it, "createdLocallyAtEpochMillis")
            val syncStatusIdx = a0_2.n(it, "syncStatus")
            val syncAttemptsIdx = a0_2.n(it, "syncAttempts")
            val lastSyncErrorIdx = a0_2.n(it, "lastSyncError")
            val conflictReasonIdx = a0_2.n(it, "conflictReason")
            val automaticIdx = a0_2.n(it, "automatic")
            val localizacionIdx = a0_2.n(it, "localizacion")
            val automaticEventKeyIdx = a0_2.n(it, "automaticEventKey")

            // This uses the same mapping as query 9, so a single bad row aborts the whole list.
            while (it.D()) {
                list.add(
                    PunchLocalEntity(
                        punchId = it.i(punchIdIdx),
                        companyId = it.i(companyIdIdx),
                        centerId = it.i(centerIdIdx),
                        employeeId = it.i(employeeIdIdx),
                        employeeNameSnapshot = it.i(employeeNameSnapshotIdx),
                        tabletId = it.i(tabletIdIdx),
                        type = Converters.toPunchType(if (it.isNull(typeIdx)) null else it.i(typeIdx))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL."),
                        deviceInstantEpochMillis = it.getLong(deviceInstantIdx),
                        deviceZoneId = it.i(deviceZoneIdx),
                        utcOffsetMinutes = it.getLong(utcOffsetIdx).toInt(),
                        serverInstantEpochMillis = if (it.isNull(serverInstantIdx)) null else it.getLong(serverInstantIdx),
                        createdLocallyAtEpochMillis = it.getLong(createdLocallyIdx),
                        syncStatus = SyncStatus.valueOf(it.i(syncStatusIdx)),
                        syncAttempts = it.getLong(syncAttemptsIdx).toInt(),
                        lastSyncError = if (it.isNull(lastSyncErrorIdx)) null else it.i(lastSyncErrorIdx),
                        conflictReason = if (it.isNull(conflictReasonIdx)) null else it.i(conflictReasonIdx),
                        automatic = it.getLong(automaticIdx).toInt() != 0,
                        localizacion = if (it.isNull(localizacionIdx)) null else it.i(localizacionIdx),
                        automaticEventKey = if (it.isNull(automaticEventKeyIdx)) null else it.i(automaticEventKeyIdx)
                    )
                )
            }
            list
        }

        // Every punch of the employee is deleted whatever its syncStatus, including PENDING and
        // ERROR ones.
        12 ->
            (input as a_2)
                .H("DELETE FROM punches WHERE employeeId = ?")
                .use {
                    it.u(1, argument)
                    it.D()
                    Unit
                }

        13 -> (input as a_2).H("SELECT * FROM employee_states WHERE employeeId = ?").use {

            it.u(1, argument)

            val employeeIdIdx = a0_2.n(it, "employeeId")
            val stateIdx = a0_2.n(it, "state")
            val lastPunchIdIdx = a0_2.n(it, "lastPunchId")
            val lastTypeIdx = a0_2.n(it, "lastType")
            val lastDeviceInstantIdx = a0_2.n(it, "lastDeviceInstantEpochMillis")

            // Unlike punches, a NULL lastType is allowed here and stays null. An unknown state
            // name makes EmployeeState.valueOf throw.
            if (it.D()) {
                EmployeeStateLocalEntity(
                    employeeId = it.i(employeeIdIdx),
                    state = EmployeeState.valueOf(it.i(stateIdx)),
                    lastPunchId = if (it.isNull(lastPunchIdIdx)) null else it.i(lastPunchIdIdx),
                    lastType = Converters.toPunchType(if (it.isNull(lastTypeIdx)) null else it.i(lastTypeIdx)),
                    lastDeviceInstantEpochMillis = if (it.isNull(lastDeviceInstantIdx)) null else it.getLong(lastDeviceInstantIdx)
                )
            } else null
        }

        14 -> (input as a_2).H("SELECT * FROM automatic_schedule_progress WHERE employeeId = ?").use {
            it.u(1, argument)

            val employeeIdIdx = a0_2.n(it, "employeeId")
            val fingerprintIdx = a0_2.n(it, "fingerprint")
            val checkedUntilIdx = a0_2.n(it, "checkedUntil")

            // Only the first row is read, and the result is null when the employee has no progress
            // record.
            if (it.D()) {
                AutomaticScheduleProgressEntity(
                    employeeId = it.i(employeeIdIdx),
                    fingerprint = it.i(fingerprintIdx),
                    checkedUntil = it.getLong(checkedUntilIdx)
                )
            } else null
        }

        15 -> (input as a_2)
            .H("DELETE FROM automatic_schedule_progress WHERE employeeId = ?")
            .use {
                it.u(1, argument)
                it.D()
                Unit
            }

        16 -> (input as a_2)
            .H("DELETE FROM employee_states WHERE employeeId = ?")
            .use {
                it.u(1, argument)
                it.D()
                Unit
            }

        // This runs the same query and mapping as query 13.
        17 -> (input as a_2).H("SELECT * FROM employee_states WHERE employeeId = ?").use {

            it.u(1, argument)

            val employeeIdIdx = a0_2.n(it, "employeeId")
            val stateIdx = a0_2.n(it, "state")
            val lastPunchIdIdx = a0_2.n(it, "lastPunchId")
            val lastTypeIdx = a0_2.n(it, "lastType")
            val lastDeviceInstantIdx = a0_2.n(it, "lastDeviceInstantEpochMillis")

            if (it.D()) {
                EmployeeStateLocalEntity(
                    employeeId = it.i(employeeIdIdx),
                    state = EmployeeState.valueOf(it.i(stateIdx)),
                    lastPunchId = if (it.isNull(lastPunchIdIdx)) null else it.i(lastPunchIdIdx),
                    lastType = Converters.toPunchType(if (it.isNull(lastTypeIdx)) null else it.i(lastTypeIdx)),
                    lastDeviceInstantEpochMillis = if (it.isNull(lastDeviceInstantIdx)) null else it.getLong(lastDeviceInstantIdx)
                )
            } else null
        }

        // argument is written unchanged under s_2.d, whereas queries 1 and 19 pass it through
        // m6.a_2.N first.
        18 -> {
            val writer = input as w_2
            writer.b(
                s_2.d,
                argument
            )
            Unit
        }

        // This performs the same writes as query 1, so keep both in step when either changes.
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
            // Every queryId outside 0 to 19 lands here and expects a PunchLocalEntity. It returns
            // true for any status except CONFLICT, so this employee's PENDING, ERROR, SYNCING and
            // synced punches all match.
            employeeId == argument && syncStatus != SyncStatus.CONFLICT
        }
    }
}
