/*
 * Records employee punches in the local Room database and keeps automatic exits, PIN lockouts and
 * sync requests in step with them. Every write path takes a per-employee mutex and checks the
 * employee and the enrolled device. It then lets a helper write inside a Room transaction, and
 * only afterwards schedules or cancels automatic exits and asks the sync scheduler for a run.
 * Employees without a work schedule get an exit eight hours after their last punch. Employees with
 * a schedule get their scheduled punches written by refreshSchedule, which resumes from saved
 * progress. Failed PINs build an escalating cooldown that punch checks before hashing.
 */
package app.attendance

import androidx.room.withTransaction
import app.autoexit.AutoExitScheduler
import app.autoexit.PunchSyncScheduler
import app.local.EmployeeLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.CooldownException
import app.punch.error.DeviceLockedException
import app.punch.error.DeviceNotActiveException
import app.punch.error.DeviceNotFoundException
import app.punch.error.EmployeeState
import app.punch.error.InvalidPinException
import app.punch.error.PunchNotAllowedException
import app.punch.error.PunchType
import app.punch.error.WorkSchedule
import app.repository.ClockRepository
import app.security.PinHasher
import app.settings.SettingsStore
import com.elnetix.inosclock.data.local.InosClockDatabase
import java.time.Clock
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements ClockRepository over the Room database. The injected clock supplies every timestamp
 * and cooldown comparison.
 */
class PunchRepository(
    val database: InosClockDatabase,
    private val pinHasher: PinHasher,
    private val scheduler: PunchSyncScheduler,
    private val autoExitManager: AutoExitScheduler,
    private val settings: SettingsStore,
    val clock: Clock
) : ClockRepository {
    /**
     * Holds one Mutex per employeeId, created on first use and kept in the map. Punches, automatic
     * exits, deletions and schedule refreshes for the same employee therefore run one at a time,
     * while different employees proceed in parallel.
     */
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    @Throws(
        DeviceNotActiveException::class,
        DeviceNotFoundException::class,
        PunchNotAllowedException::class,
        InvalidPinException::class,
        CooldownException::class,
        DeviceLockedException::class,
    )
    /**
     * Checks run in a fixed order: employee existence and status, PIN cooldown, PIN hash, then the
     * device. A blocked employee is refused before any hashing, and device problems surface only
     * after a correct PIN. The pin array is zeroed on every exit from the locked block, whether it
     * succeeds or throws.
     */
    override suspend fun punch(
        employeeId: String,
        pin: CharArray,
        type: PunchType,
        location: String?
    ): PunchLocalEntity {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            try {
                val employee = database.employeeDao().getEmployee(employeeId)
                    ?: throw PunchNotAllowedException
                if (!employee.active || employee.deleting) throw PunchNotAllowedException
                checkCooldownInternal(employeeId)
                // Runs on the Default dispatcher because hashing with pinIterations rounds is CPU
                // work rather than I/O.
                val validPin = withContext(Dispatchers.Default) {
                    PinHasher.verify(pin, employee.pinHash, employee.pinSalt, employee.pinIterations, employee.pinAlgorithm)
                }
                if (!validPin) {
                    // Records the failure before throwing, so the next attempt may already hit a
                    // cooldown (see scheduleRetry).
                    scheduleRetry(employeeId)
                    throw InvalidPinException
                }
                // A correct PIN resets the failure counter even if a device check below then
                // rejects the punch.
                database.deviceDao().clearPinAttempt(employeeId)
                val device = database.deviceDao().getDevice() ?: throw DeviceNotFoundException
                if (!device.active) throw DeviceNotActiveException
                if (device.sessionClosed) throw DeviceLockedException
                if (employee.companyId != device.companyId) throw PunchNotAllowedException
                // In EMPLEADO mode the device belongs to one employee and a non-blank location is
                // required. These failures are plain IllegalArgumentException, not the declared
                // punch exceptions.
                if (device.mode == "EMPLEADO") {
                    if (device.employeeId != employeeId) {
                        throw IllegalArgumentException(
                            "Este móvil está vinculado a otro empleado",
                        )
                    }
                    if (location.isNullOrBlank()) {
                        throw IllegalArgumentException(
                            "No se pudo obtener la ubicación precisa",
                        )
                    }
                }
                val deviceInstant = clock.instant()
                // Punch timestamps use the system default zone, whereas refreshSchedule uses the
                // device's center zone.
                val deviceZone = ZoneId.systemDefault()
                // Read before the transaction because the recorder updates the state inside it.
                // For SALIDA this is the entry whose pending automatic exit must be cancelled;
                // other types leave it null.
                val previousPunchIdBeforeThisPunch = if (type == PunchType.SALIDA) {
                    database.employeeStateDao().getState(employeeId)?.lastPunchId
                } else null
                // The punch and the state update commit together or not at all.
                val punch = database.withTransaction {
                    AttendanceRecorder(this, employeeId, type, deviceInstant, deviceZone, employee, device, location).invoke()
                }
                // Sin horario laboral asignado, la salida automática se gestiona
                // a partir de cada entrada y se cancela con la salida.
                val withoutWorkSchedule = employee.workSchedule.isNullOrBlank()

                if (withoutWorkSchedule) {
                    // Applies only to employees without a schedule. An ENTRADA schedules an exit
                    // keyed by its own punchId, and any other type cancels the one keyed by the
                    // previous punch.
                    if (type == PunchType.ENTRADA) {
                        autoExitManager.scheduleAutoExit(
                            employeeId = employeeId,
                            entryId = punch.punchId,
                            timestampMillis = punch.deviceInstantEpochMillis,
                        )
                    } else {
                        autoExitManager.cancelAutoExit(
                            employeeId = employeeId,
                            entryId = previousPunchIdBeforeThisPunch,
                        )
                    }
                }

                scheduler.scheduleSync(false)
                return punch
            } finally {
                pin.fill('\u0000')
            }
        }
    }

    /**
     * Returns null instead of throwing in any of these cases: auto clocking is off; the employee
     * is missing, inactive, being deleted or has a schedule; the device is missing, inactive or
     * closed; no state exists; or eight hours have not yet passed.
     */
    override suspend fun punchAutomaticExit(
        employeeId: String,
        entryId: String
    ): PunchLocalEntity? {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val settings = this.settings.values.first()
            if (!settings.autoClock) return null
            val employee = database.employeeDao().getEmployee(employeeId) ?: return null
            if (!employee.active || employee.deleting) return null
            if (!employee.workSchedule.isNullOrBlank()) return null
            val device = database.deviceDao().getDevice() ?: return null
            if (!device.active || device.sessionClosed) return null
            val state = database.employeeStateDao().getState(employeeId) ?: return null
            val lastEntry = state.lastDeviceInstantEpochMillis ?: return null
            // Salida automática a las 8 horas de la última entrada.
            val automaticExitMillis = Math.addExact(lastEntry, Duration.ofHours(8L).toMillis())
            if (clock.millis() < automaticExitMillis) return null
            // The saver re-reads the state inside the transaction: unless this entry is still the
            // employee's last punch, nothing is inserted and null is returned.
            val punch = database.withTransaction {
                ExitRecordSaver(this, employeeId, entryId, device, automaticExitMillis, employee).invoke()
            }
            // Sync is requested only when a punch was actually inserted.
            if (punch != null) {
                scheduler.scheduleSync(false)
            }

            return punch
        }
    }


    override suspend fun setAutoExitEnabled(employeeId: String, enabled: Boolean) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val state = database.employeeStateDao().getState(employeeId)
            // Cancels the pending exit whichever value is set; no flag is stored.
            autoExitManager.cancelAutoExit(
                employeeId = employeeId,
                entryId = state?.lastPunchId,
            )
        }
    }

    /** Marks the employee as being deleted and removes their punches, state and counters. */
    override suspend fun removeEmployeeClockEvents(employeeId: String) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock { EmployeeStatusCoroutine(this, employeeId, true, 0).run() }
    }

    /** Removes the employee and their punches, state and counters from this device. */
    override suspend fun deleteEmployee(employeeId: String) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock { EmployeeStatusCoroutine(this, employeeId, false, 0).run() }
    }

    /** Active employees of the enrolled company; in EMPLEADO mode only the enrolled employee. */
    override fun observeEmployees(): Flow<List<EmployeeLocalEntity>> =
        combine(database.employeeDao().observeActive(), database.deviceDao().observe()) { employees, device ->
            employees.filter {
                // A null device yields an empty list, and the list is re-evaluated whenever either
                // the active employees or the device row emits.
                device != null && it.companyId == device.companyId &&
                    (device.mode != "EMPLEADO" || device.employeeId == it.employeeId)
            }
        }

    fun pendingCount(): Flow<Int> = database.punchDao().observePendingCount()

    override fun observePendingCount(): Flow<Int> = pendingCount()

    /**
     * A null id emits a single null. A missing state row is reported as OUTSIDE, paired with the
     * id.
     */
    override fun observeEmployeeStatus(employeeId: String?): Flow<Pair<String?, EmployeeState>?> =
        if (employeeId == null) flowOf(null)
        else database.employeeStateDao().observeState(employeeId).map { employeeId to (it?.state ?: EmployeeState.OUTSIDE) }

    /**
     * Catches up scheduled punches for the time since the last check, at most seven days per call,
     * then schedules the next employee exit.
     */
    override suspend fun refreshSchedule(employeeId: String) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val settings = this.settings.values.first()
            val employee = database.employeeDao().getEmployee(employeeId)
                ?: return
            val device = database.deviceDao().getDevice() ?: return
            val schedule = employee.toWorkSchedule() ?: return
            // Any failed condition cancels every pending exit for the employee, since entryId is
            // null. An employee without a parsable schedule returns earlier and keeps them.
            if (!settings.autoClock ||
                !employee.active ||
                employee.deleting ||
                !device.active ||
                device.sessionClosed ||
                employee.companyId != device.companyId ||
                (
                    device.mode == "EMPLEADO" &&
                        device.employeeId != employeeId
                    )
            ) {
                autoExitManager.cancelAutoExit(
                    employeeId = employeeId,
                    entryId = null,
                )

                return
            }

            val workingDays = employee.parseWorkingDays()
            val zone = ZoneId.of(device.centerZoneId)

            val now = clock.millis()
            // Ties saved progress to the schedule, the working days and the zone. If any of them
            // changes, progress restarts from now instead of applying the new schedule to the
            // past.
            val fingerprint = buildString {
                append(employee.workSchedule)
                append("|")
                append(employee.workingDays)
                append("|")
                append(zone.id)
            }

            val saved = database.employeeStateDao().getScheduleProgress(employeeId)

            val from = saved
                ?.takeIf { it.fingerprint == fingerprint }
                ?.checkedUntil
                ?: now

            // rangeStart never precedes settings.minimumMillis. rangeEnd lies between rangeStart
            // and rangeStart plus seven days, and never passes now unless rangeStart already does.
            // For example, a checkedUntil ten days ago gives a range from ten to three days ago,
            // leaving the rest for later calls.
            val rangeStart = maxOf(from, settings.minimumMillis)
            val rangeEnd = minOf(maxOf(now, rangeStart), rangeStart + Duration.ofDays(7).toMillis())

            // Scheduled punches after rangeStart up to rangeEnd are written, then the progress.
            val repaired = Ref.BooleanRef()
            database.withTransaction {
                ScheduledPunchWriter(
                    schedule, workingDays, rangeStart, rangeEnd, zone, this, employeeId, fingerprint, employee, device, repaired,
                ).run()
            }

            if (repaired.element) {
                scheduler.scheduleSync(false)
            }

            // While the range still lags behind now, the exit is set one second ahead instead of
            // at the next scheduled punch. Otherwise the search starts at rangeEnd, which here is
            // at least now. No exit is scheduled when no working-day punch falls in the search
            // window.
            val futureEntry = if (rangeEnd < now) {
                Instant.ofEpochMilli(now + 1_000)
            } else {
                val referenceInstant = Instant.ofEpochMilli(maxOf(now, rangeEnd))

                nextScheduledPunch(schedule, workingDays, referenceInstant, zone)
            }

            if (futureEntry != null) {
                autoExitManager.scheduleEmployeeExit(
                    employeeId = employeeId,
                    scheduledExitAtMillis = futureEntry.toEpochMilli(),
                )
            }
        }
    }

    /** The first scheduled punch after [after] on a working day within the next eight days. */
    private fun nextScheduledPunch(schedule: WorkSchedule, workingDays: Set<DayOfWeek>, after: Instant, zone: ZoneId): Instant? {
        // Scans nine dates, from the day before the local date of after to seven days past it. The
        // day before is included so that punches punchesOn lists for that date but falling after
        // after are still found. An empty workingDays set gives null.
        val first = after.atZone(zone).toLocalDate().minusDays(1)
        return (0L..8L).map { first.plusDays(it) }
            .filter { it.dayOfWeek in workingDays }
            .flatMap { schedule.punchesOn(it, zone) }
            .map { it.at }
            .filter { it.isAfter(after) }
            .minOrNull()
    }

    @Throws(CooldownException::class)
    suspend fun checkCooldownInternal(employeeId: String) {
        val attempt = database.deviceDao().pinAttempt(employeeId)

        if (attempt != null) {
            // Rounds up to whole seconds: 1 ms remaining reports 1 s, and 1_001 ms reports 2 s. An
            // expired or missing record lets the punch continue.
            val remainingMillis = attempt.blockedUntilEpochMillis - clock.millis()
            if (remainingMillis > 0L) {
                throw CooldownException((remainingMillis + 999) / 1_000)
            }
        }
    }

    suspend fun scheduleRetry(employeeId: String) {
        val current = database.deviceDao().pinAttempt(employeeId)

        // Failures keep counting until a correct PIN clears the record.
        val failures = (current?.consecutiveFailures ?: 0) + 1

        // The first two failures only count. From the third, the block is 15 s shifted left by
        // failures minus three, with at most four shifts: 15, 30, 60 and 120 s, then 240 s from
        // the seventh failure on.
        val blockSeconds = if (failures < FREE_ATTEMPTS) {
            0L
        } else {
            min(300L, 15L shl min(failures - FREE_ATTEMPTS, 4))
        }

        // A failure without a block stores blockedUntil as now, which checkCooldownInternal treats
        // as already expired.
        database.deviceDao().upsertPinAttempt(
            PinAttemptLocalEntity(
                employeeId = employeeId,
                blockedUntilEpochMillis = clock.millis() + blockSeconds * 1_000,
                consecutiveFailures = failures,
            ),
        )
    }

    private companion object {
        /**
         * Failure counts below this value carry no cooldown.
         */
        const val FREE_ATTEMPTS = 3
    }
}
