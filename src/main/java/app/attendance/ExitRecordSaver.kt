/*
 * Writes an automatic exit for an employee whose latest punch is a given entry, then marks them
 * OUTSIDE. Every guard returns null before any write. A stale entry id, a different company or
 * center, or an EMPLEADO-mode device enrolled for another employee therefore changes nothing. The
 * exit copies the entry's name snapshot and uses the system default zone. Its creation time comes
 * from the repository clock rather than the timestamp.
 */
package app.attendance

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchFiles
import app.punch.error.PunchType
import java.time.Instant
import java.time.ZoneId

class ExitRecordSaver(
    val repository: PunchRepository,
    val employeeId: String,
    val entryId: String,
    val device: DeviceEnrollmentLocalEntity,
    val timestamp: Long,
    val employee: EmployeeLocalEntity
) : suspend () -> PunchLocalEntity? {

    /**
     * Returns null and writes nothing unless the employee is inside and entryId is their latest
     * punch, an entry.
     */
    override suspend fun invoke(): PunchLocalEntity? {
        val db = repository.database
        val stateDao = db.employeeStateDao()
        val state = stateDao.getState(employeeId) ?: return null
        if (state.state != EmployeeState.INSIDE) return null
        if (state.lastPunchId != entryId || state.lastType != PunchType.ENTRADA) return null

        val punchDao = db.punchDao()
        // The entry row must still exist and belong to this device's company and center.
        val originalPunch = punchDao.getPunch(entryId) ?: return null
        if (originalPunch.companyId != device.companyId) return null
        if (originalPunch.centerId != device.centerId) return null
        if (device.mode == "EMPLEADO" && device.employeeId != employeeId) return null

        val zone = ZoneId.systemDefault()
        val instant = Instant.ofEpochMilli(timestamp)
        // The id is built from the given timestamp in the system default zone, not in the zone
        // stored on the entry.
        val fileName = PunchFiles.fileName(instant, zone, employee.fullName, PunchType.SALIDA)
        val punch = PunchLocalEntity(
            punchId = fileName,
            companyId = device.companyId,
            centerId = device.centerId,
            employeeId = employeeId,
            employeeNameSnapshot = originalPunch.employeeNameSnapshot,
            tabletId = device.tabletId,
            type = PunchType.SALIDA,
            deviceInstantEpochMillis = timestamp,
            deviceZoneId = zone.id,
            utcOffsetMinutes = zone.rules.getOffset(instant).totalSeconds / 60,
            createdLocallyAtEpochMillis = repository.clock.millis(),
            automatic = true
        )
        punchDao.insert(punch)
        // Runs after the insert. A repeat call with the same entryId then fails the lastPunchId
        // check and returns null, so no second exit is written.
        stateDao.upsert(
            EmployeeStateLocalEntity(
                employeeId = employeeId,
                state = EmployeeState.OUTSIDE,
                lastPunchId = fileName,
                lastType = PunchType.SALIDA,
                lastDeviceInstantEpochMillis = timestamp
            )
        )
        return punch
    }
}
