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
    val employee: DeviceEnrollmentLocalEntity,
    val timestamp: Long,
    val person: EmployeeLocalEntity
) : suspend () -> PunchLocalEntity? {

    /**
     * Returns null and writes nothing unless the employee is inside and entryId is their latest
     * punch, an entry.
     */
    override suspend fun invoke(): PunchLocalEntity? {
        val db = repository.database
        val punchDao = db.employeeStateDao()
        val state = punchDao.getState(employeeId) ?: return null
        if (state.state != EmployeeState.INSIDE) return null
        // Only that exact entry is closed; if any later punch exists, no exit is written.
        if (state.lastPunchId != entryId || state.lastType != PunchType.ENTRADA) return null

        val employeeDao = db.punchDao()
        val originalPunch = employeeDao.getPunch(entryId) ?: return null
        // The entry must belong to the same company and center as this device's enrollment.
        if (originalPunch.companyId != employee.companyId) return null
        if (originalPunch.centerId != employee.centerId) return null
        // In "EMPLEADO" mode the device may close only its own enrolled employee.
        if (employee.mode == "EMPLEADO" && employee.employeeId != employeeId) return null

        val zone = ZoneId.systemDefault()
        val instant = Instant.ofEpochMilli(timestamp)
        val fileName = PunchFiles.fileName(instant, zone, person.fullName, PunchType.SALIDA)
        // The offset is taken at this instant, so daylight saving is honoured: +02:00 gives 7200 /
        // 60 = 120 minutes. Creation time comes from the repository clock, not the punch time.
        val punch = PunchLocalEntity(
            punchId = fileName,
            companyId = employee.companyId,
            centerId = employee.centerId,
            employeeId = employeeId,
            employeeNameSnapshot = originalPunch.employeeNameSnapshot,
            tabletId = employee.tabletId,
            type = PunchType.SALIDA,
            deviceInstantEpochMillis = timestamp,
            deviceZoneId = zone.id,
            utcOffsetMinutes = zone.rules.getOffset(instant).totalSeconds / 60,
            createdLocallyAtEpochMillis = repository.clock.millis(),
            automatic = true
        )
        // The punch is inserted before the state, so the state's lastPunchId names a stored row.
        employeeDao.insert(punch)
        punchDao.upsert(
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
