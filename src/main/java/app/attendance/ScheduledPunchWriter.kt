/*
 * Builds automatic punches from a work schedule for one employee over a time window and writes the
 * ones that fit the employee's in/out state into the local database. run lists the scheduled
 * punches in the window sorted by instant. For each one it re-reads the stored state, asks
 * computeState for the next state, then inserts the punch and upserts the state that the next
 * punch is checked against. The shared repaired flag is set when any punch is written. After the
 * loop, a progress row holding fingerprint and endMillis is saved.
 */
package app.attendance

import kotlin.jvm.internal.Ref
import app.local.AutomaticScheduleProgressEntity
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.AlreadyInsideException
import app.punch.error.EmployeeState
import app.punch.error.InvalidStateError
import app.punch.error.PunchFiles
import app.punch.error.PunchType
import app.punch.error.ScheduledPunch
import app.punch.error.WorkSchedule
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId

class ScheduledPunchWriter(
    private val schedule: WorkSchedule,
    private val days: Set<DayOfWeek>,
    private val startMillis: Long,
    private val endMillis: Long,
    private val zoneId: ZoneId,
    private val repository: PunchRepository,
    private val employeeId: String,
    private val fingerprint: String,
    private val employee: EmployeeLocalEntity,
    private val device: DeviceEnrollmentLocalEntity,
    private val repaired: Ref.BooleanRef,
) {
    suspend fun run() {
        val start = Instant.ofEpochMilli(startMillis)
        val end = Instant.ofEpochMilli(endMillis)
        val zone = zoneId
        // Starting one day before the start's local date widens the date range, and the instant
        // filter below still drops anything at or before start.
        val startDate = start.atZone(zone).toLocalDate().minusDays(1)
        val endDate = end.atZone(zone).toLocalDate()
        // The start is excluded (it ends the previous check) and the end included. Sorting by
        // instant lets each punch be checked against the state left by the one before it.
        val punches = generateSequence(startDate) { it.plusDays(1) }
            .takeWhile { !it.isAfter(endDate) }
            .filter { it.dayOfWeek in days }
            .flatMap { schedule.punchesOn(it, zone) }
            .filter { it.at.isAfter(start) && !it.at.isAfter(end) }
            .sortedBy { it.at }

        for (scheduled in punches) {
            // State is read again for every punch because the previous punch's upsert has changed
            // it.
            val latest = repository.database.employeeStateDao().getState(employeeId)
            // Only punches after the last recorded one are generated
            if ((latest?.lastDeviceInstantEpochMillis ?: Long.MIN_VALUE) >= scheduled.at.toEpochMilli()) continue

            // With no state row the employee counts as OUTSIDE, so only an ENTRADA punch can be
            // written first.
            val currentState = latest?.state ?: EmployeeState.OUTSIDE
            // A punch that does not fit the current state is skipped
            val newState = runCatching { computeState(scheduled, currentState) }.getOrNull() ?: continue

            val punchId = PunchFiles.fileName(scheduled.at, zone, employee.fullName, scheduled.type)
            // The id comes from time, name and type, so an existing row means this punch was
            // already written.
            if (repository.database.punchDao().getPunch(punchId) != null) continue

            val entry = PunchLocalEntity(
                punchId = punchId,
                companyId = device.companyId,
                centerId = device.centerId,
                employeeId = employeeId,
                employeeNameSnapshot = employee.name,
                tabletId = device.tabletId,
                type = scheduled.type,
                deviceInstantEpochMillis = scheduled.at.toEpochMilli(),
                deviceZoneId = zone.id,
                utcOffsetMinutes = zone.rules.getOffset(scheduled.at).totalSeconds / 60,
                createdLocallyAtEpochMillis = repository.clock.millis(),
                automatic = true,
                automaticEventKey = "${employeeId}_${scheduled.at.toEpochMilli()}_${scheduled.type.name}",
            )

            repository.database.punchDao().insert(entry)
            repository.database.employeeStateDao().upsert(
                EmployeeStateLocalEntity(
                    employeeId,
                    newState,
                    punchId,
                    scheduled.type,
                    scheduled.at.toEpochMilli(),
                )
            )
            // This only sets the flag to true and never resets it, so the caller sees whether at
            // least one punch was written.
            repaired.element = true
        }

        // Progress is saved even when every punch was skipped. An exception from a DAO call
        // earlier in run leaves it unsaved.
        repository.database.employeeStateDao().saveScheduleProgress(AutomaticScheduleProgressEntity(employeeId, fingerprint, endMillis))
    }

    /**
     * Only OUTSIDE with ENTRADA and INSIDE with SALIDA give a new state. Any other pair throws;
     * for example, INSIDE with ENTRADA throws AlreadyInsideException, which runCatching in run
     * turns into a skipped punch.
     */
    private fun computeState(
        scheduled: ScheduledPunch,
        currentState: EmployeeState,
    ): EmployeeState = when {
        currentState == EmployeeState.OUTSIDE && scheduled.type == PunchType.ENTRADA -> EmployeeState.INSIDE
        currentState == EmployeeState.INSIDE && scheduled.type == PunchType.SALIDA -> EmployeeState.OUTSIDE
        currentState == EmployeeState.INSIDE -> throw AlreadyInsideException
        else -> throw InvalidStateError
    }
}
