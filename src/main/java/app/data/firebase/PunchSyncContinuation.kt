/*
 * Keeps the local device table and employee states in step with remote data. Saving an enrollment
 * keeps only the given tablet's row and carries over the stored sessionClosed flag. The worker's
 * state sync starts from the remote state and replays the employee's pending local punches on top
 * of it. It then upserts the resulting state, with the last applied punch's details.
 */
package app.data.firebase

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.AlreadyInsideException
import app.punch.error.EmployeeState
import app.punch.error.InvalidStateError
import app.punch.error.PunchType
import com.elnetix.inosclock.sync.PunchSyncWorker

private suspend fun DeviceSyncRepository.saveDeviceEnrollment(
    tabletId: String,
    payload: DeviceEnrollmentLocalEntity
): DeviceEnrollmentLocalEntity {
    val local = database.deviceDao().getDevice()
    // The old record is read before this delete, so sessionClosed survives even when the tablet id
    // changes.
    database.deviceDao().deleteAllDevicesExcept(tabletId)

    val enrollment = payload.copy(
        sessionClosed = local?.sessionClosed ?: false
    )

    database.deviceDao().upsert(enrollment)
    return enrollment
}
suspend fun PunchSyncWorker.syncEmployeeState(
    employeeId: String,
    remote: EmployeeStateLocalEntity
) {
    // Missing or deleting employees get no state update.
    val employee = db.employeeDao().getEmployee(employeeId) ?: return
    if (employee.deleting) return

    val pending = db.punchDao().getPendingPunches(employeeId)
    var state = remote.state
    var lastApplied: PunchLocalEntity? = null

    // Example: remote OUTSIDE, pending ENTRADA, ENTRADA, SALIDA gives INSIDE, then the second
    // ENTRADA is skipped, then OUTSIDE, and lastApplied is the SALIDA.
    pending.forEach { punch ->
        val before = state
        // Only an entry while outside or an exit while inside is a valid transition
        val next = runCatching {
            if (before == EmployeeState.OUTSIDE && punch.type == PunchType.ENTRADA) {
                EmployeeState.INSIDE
            } else if (before == EmployeeState.INSIDE && punch.type == PunchType.SALIDA) {
                EmployeeState.OUTSIDE
            } else if (before == EmployeeState.INSIDE) {
                throw AlreadyInsideException
            } else {
                throw InvalidStateError
            }
        }.getOrNull() ?: return@forEach
        state = next
        lastApplied = punch
    }

    // If no punch applied, the state and every last field keep the remote values.
    db.employeeStateDao().upsert(
        EmployeeStateLocalEntity(
            employeeId = employeeId,
            state = state,
            lastPunchId = lastApplied?.punchId ?: remote.lastPunchId,
            lastType = lastApplied?.type ?: remote.lastType,
            lastDeviceInstantEpochMillis = lastApplied?.deviceInstantEpochMillis ?: remote.lastDeviceInstantEpochMillis
        )
    )
}
