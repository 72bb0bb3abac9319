package app.attendance

import androidx.room.withTransaction
import app.autoexit.AutoExitScheduler
import app.autoexit.PunchSyncScheduler
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.CooldownException
import app.punch.error.DeviceLockedException
import app.punch.error.DeviceNotActiveException
import app.punch.error.DeviceNotFoundException
import app.punch.error.InvalidPinException
import app.punch.error.PunchNotAllowedException
import app.punch.error.PunchType
import app.repository.ClockRepository
import app.schedule.ScheduleCalculator
import app.security.PinHasher
import app.settings.Settings2
import com.elnetix.inosclock.data.local.InosClockDatabase
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PunchRepository(
    private val database: InosClockDatabase,
    private val pinHasher: PinHasher,
    private val scheduler: PunchSyncScheduler,
    private val autoExitManager: AutoExitScheduler,
    private val settings: Settings2,
    private val clock: Clock
) : ClockRepository {
    /**
     * One mutex per employee, kept for the life of the repository. Calls for the same employee run
     * one at a time, and different employees run in parallel.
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
    suspend fun punch(
        employeeId: String,
        pin: CharArray,
        type: PunchType,
        location: String?
    ): PunchLocalEntity {
        // Mutex is not reentrant. Helpers called under it, such as checkCooldownInternal and
        // scheduleRetry, must not take it again.
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            try {
                val employee = database.employeeDao().findEmployee(employeeId)
                    ?: throw PunchNotAllowedException
                if (!employee.active || employee.deleting) throw PunchNotAllowedException
                // Checked before hashing, so a blocked employee gets CooldownException without a
                // verification or a new failure.
                checkCooldownInternal(employeeId)
                val validPin = withContext(Dispatchers.Default) {
                    pinHasher.verify(pin, employee.pinSalt, employee.pinHash)
                }
                if (!validPin) {
                    // Records the failure before throwing. The next call sees the longer block.
                    scheduleRetry(employeeId)
                    throw InvalidPinException
                }
                // The PIN is verified before any device check. A wrong PIN on an inactive device
                // still counts, and a right one clears the counter even if a later check rejects
                // the punch.
                database.deviceDao().clearPinAttempt(employeeId)
                val device = database.deviceDao().currentDevice() ?: throw DeviceNotFoundException
                if (!device.active) throw DeviceNotActiveException
                if (device.sessionClosed) throw DeviceLockedException
                if (employee.companyId != device.companyId) throw PunchNotAllowedException
                // In EMPLEADO mode the device belongs to one employee and a location is required.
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
                val deviceZone = ZoneId.systemDefault()
                // Read before the transaction so it cannot reflect this punch. It names the punch
                // whose automatic exit is cancelled.
                val previousPunchIdBeforeThisPunch = if (type == PunchType.SALIDA) {
                    database.stateDao().stateOf(employeeId)?.lastPunchId
                } else null
                // Punch, event, sync record and status updates commit together or not at all.
                val punch = database.withTransaction {
                    val latestBeforeInsert = database.stateDao().stateOf(employeeId)?.lastPunchId
                    // AppMode.valueOf throws IllegalArgumentException for a mode string with no
                    // matching constant.
                    val contextual = MovementContextPolicy.contextFor(
                        deviceMode = AppMode.valueOf(device.mode),
                        enteredAssignedSite = employee.currentSiteId != null,
                        exitedAssignedSite = latestBeforeInsert != null,
                        canRegisterAnywhere = employee.canPunchAnywhere,
                    )
                    val creation = PunchCreationPolicy.create(
                        employee = employee,
                        lastPunchType = database.stateDao().stateOf(employeeId)?.lastPunchType,
                        requestedType = type,
                        deviceInstantEpochMillis = deviceInstant.toEpochMilli(),
                        deviceTimeZoneId = deviceZone.id,
                        companyId = device.companyId,
                        centerId = device.centerId,
                        deviceId = device.deviceId,
                        geolocationAtPunch = location,
                        accuracyAtPunch = "WIFI_HIGH_ACCURACY",
                        contextType = contextual,
                        workSiteId = employee.currentSiteId,
                        workSiteFingerprint = employee.currentSiteId,
                        comment = null,
                    )
                    database.punchDao().insert(creation.punch)
                    database.punchDao().insert(creation.event)
                    database.punchDao().insert(creation.sync)
                    database.employeeDao().updateStaffStatus(
                        employeeId = employeeId,
                        active = true,
                        updatedAt = deviceInstant.toEpochMilli(),
                        updatedBy = "device:${device.deviceId}",
                    )
                    if (creation.deviceAutomaticTransition) {
                        database.employeeDao().updateWorkStatus(
                            employeeId = employeeId,
                            status = creation.automaticWorkStatus,
                            contextType = creation.automaticContextType,
                            updatedAt = deviceInstant.toEpochMilli(),
                            updatedBy = "device:${device.deviceId}",
                        )
                    }
                    creation.punch
                }
                // Sin horario laboral asignado, la salida automática se gestiona
                // a partir de cada entrada y se cancela con la salida.
                val withoutWorkSchedule = employee.workSchedule.isNullOrBlank()

                // Only employees without a schedule are handled here: ENTRADA schedules an exit,
                // and any other type cancels it. It runs after the commit.
                if (withoutWorkSchedule) {
                    if (type == PunchType.ENTRADA) {
                        autoExitManager.scheduleAutoExit(
                            employeeId = employeeId,
                            entryPunchId = punch.punchId,
                            entryInstant = punch.deviceInstantEpochMillis,
                        )
                    } else {
                        autoExitManager.cancelAutoExit(
                            employeeId = employeeId,
                            punchId = previousPunchIdBeforeThisPunch,
                        )
                    }
                }

                scheduler.scheduleSync(false)
                return punch
            } finally {
                // Runs on every exit, including exceptions, so the caller's PIN array is always
                // zeroed once the call ends.
                pin.fill('\u0000')
            }
        }
    }

    /**
     * Returns null rather than throwing whenever a precondition fails or the exit time has not
     * been reached.
     */
    suspend fun punchWithCode(
        employeeId: String,
        code: String
    ): PunchLocalEntity? {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val settings = this.settings.values.first()
            if (!settings.enabled) return null
            val employee = database.employeeDao().findEmployee(employeeId) ?: return null
            if (!employee.active || employee.deleting) return null
            if (!employee.workSchedule.isNullOrBlank()) return null
            val device = database.deviceDao().currentDevice() ?: return null
            if (!device.active || device.sessionClosed) return null
            val state = database.stateDao().stateOf(employeeId) ?: return null
            val lastEntry = state.lastDeviceInstantEpochMillis ?: return null
            // Salida automática a las 8 horas de la última entrada.
            val automaticExitMillis = Math.addExact(lastEntry, Duration.ofHours(8L).toMillis())
            if (clock.millis() < automaticExitMillis) return null
            val punch = database.withTransaction {
                val currentState = database.stateDao().stateOf(employeeId)
                // Re-read inside the transaction: if the employee is no longer in ENTRADA, nothing
                // is inserted and null is returned.
                if (currentState?.lastPunchType != PunchType.ENTRADA.name) return@withTransaction null
                // Only TELETRABAJO and VIAJE_OFICIAL are kept; any other context becomes OFICINA.
                val contextual = employee.currentContextType
                    ?.takeIf { it == ContextType.TELETRABAJO || it == ContextType.VIAJE_OFICIAL }
                    ?: ContextType.OFICINA
                val creation = PunchCreationPolicy.create(
                    employee = employee,
                    lastPunchType = PunchType.ENTRADA,
                    requestedType = PunchType.SALIDA,
                    deviceInstantEpochMillis = automaticExitMillis,
                    deviceTimeZoneId = device.centerZoneId,
                    companyId = device.companyId,
                    centerId = device.centerId,
                    deviceId = device.deviceId,
                    geolocationAtPunch = null,
                    accuracyAtPunch = null,
                    contextType = contextual,
                    workSiteId = employee.currentSiteId,
                    workSiteFingerprint = employee.currentSiteId,
                    comment = code,
                    isSystemGenerated = true,
                )
                database.punchDao().insert(creation.punch)
                database.punchDao().insert(creation.event)
                database.punchDao().insert(creation.sync)
                database.employeeDao().updateStaffStatus(
                    employeeId = employeeId,
                    active = true,
                    updatedAt = clock.millis(),
                    updatedBy = "device:WORKMANAGER",
                )
                creation.punch
            }
            // Sync is requested only when an exit was inserted.
            if (punch != null) {
                scheduler.scheduleSync(false)
            }

            return punch
        }
    }


    suspend fun setAutoExitEnabled(employeeId: String, enabled: Boolean) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val state = database.stateDao().stateOf(employeeId)
            // Cancels the pending exit whichever value is set. This happens outside the
            // transaction that stores the flag.
            autoExitManager.cancelAutoExit(
                employeeId = employeeId,
                punchId = state?.lastPunchId,
            )

            database.withTransaction {
                database.employeeDao().updateAutoExitEnabled(
                    employeeId = employeeId,
                    enabled = enabled,
                    updatedAt = clock.millis(),
                    updatedBy = "device:MANUAL",
                )
            }
        }
    }

    fun observePunches(): Flow<List<PunchLocalEntity>> {
        return database.punchDao().observePunches()
    }

    suspend fun refreshSchedule(employeeId: String) {
        val mutex = mutexes.getOrPut(employeeId) { Mutex() }
        mutex.withLock {
            val settings = this.settings.values.first()
            val employee = database.employeeDao().findEmployee(employeeId)
                ?: return
            val device = database.deviceDao().currentDevice() ?: return
            val schedule = employee.toWorkSchedule() ?: return
            // Any failed condition cancels every pending exit for the employee, since punchId is
            // null. An employee without a parsable schedule returns earlier and keeps them.
            if (!settings.enabled ||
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
                    punchId = null,
                )

                return
            }

            val workingDays = employee.parseWorkingDays()
            val zone = ZoneId.of(device.centerZoneId)

            val now = clock.millis()
            val fingerprint = buildString {
                append(employee.workSchedule)
                append("|")
                append(employee.workingDays)
                append("|")
                append(zone.id)
            }

            val saved = database.stateDao().scheduleProgress(employeeId)

            // Saved progress is reused only when schedule, working days and zone all match.
            // Otherwise checking restarts from now.
            val from = saved
                ?.takeIf { it.fingerprint == fingerprint }
                ?.checkedUntil
                ?: now

            // Range example: with saved progress 3 days old, it runs from then to now. With
            // progress 10 days old, the end is capped at start plus 7 days. If start is after now,
            // the range is the single instant start.
            val rangeStart = maxOf(from, settings.minimumMillis)
            val rangeEnd = minOf(maxOf(now, rangeStart), rangeStart + Duration.ofDays(7).toMillis())

            var repaired = false
            database.withTransaction {
                var eventTime = rangeStart

                while (eventTime <= rangeEnd) {
                    val occurrence = ScheduleCalculator.nextOccurrence(
                        schedule = schedule,
                        workingDays = workingDays,
                        after = Instant.ofEpochMilli(eventTime),
                        zone = zone,
                    ) ?: break

                    val occurrenceMillis = occurrence.startAt.toEpochMilli()
                    if (occurrenceMillis > rangeEnd) break

                    val duration = ScheduleCalculator.durationBetween(
                        startDate = occurrence.startDate,
                        startTime = occurrence.startTime,
                        endDate = occurrence.endDate,
                        endTime = occurrence.endTime,
                    ).toMillis()
                    // For example, a 09:00 start with an 8-hour duration gives a 17:00 exit.
                    val exitInstant = occurrenceMillis + duration
                    val currentState = database.stateDao().stateOf(employeeId)

                    // Repairs only when the last punch is the ENTRADA at exactly this occurrence's
                    // start and no SALIDA exists at the computed exit. Repeated runs therefore add
                    // no second exit.
                    if (currentState?.lastPunchType == PunchType.ENTRADA.name &&
                        currentState.lastPunchInstantEpochMillis == occurrenceMillis &&
                        database.punchDao().existsAtInstant(employeeId, PunchType.SALIDA.name, exitInstant) == 0
                    ) {
                        val contextual = employee.currentContextType
                            ?.takeIf {
                                it == ContextType.TELETRABAJO || it == ContextType.VIAJE_OFICIAL
                            } ?: ContextType.OFICINA

                        val creation = PunchCreationPolicy.create(
                            employee = employee,
                            lastPunchType = PunchType.ENTRADA,
                            requestedType = PunchType.SALIDA,
                            deviceInstantEpochMillis = exitInstant,
                            deviceTimeZoneId = device.centerZoneId,
                            companyId = device.companyId,
                            centerId = device.centerId,
                            deviceId = device.deviceId,
                            geolocationAtPunch = null,
                            accuracyAtPunch = null,
                            contextType = contextual,
                            workSiteId = employee.currentSiteId,
                            workSiteFingerprint = employee.currentSiteId,
                            comment = MISSED_PUNCH_REPAIR_COMMENT,
                            isSystemGenerated = true,
                        )

                        database.punchDao().insert(creation.punch)
                        database.punchDao().insert(creation.event)
                        database.punchDao().insert(creation.sync)

                        database.employeeDao().updateStaffStatus(
                            employeeId = employeeId,
                            active = true,
                            updatedAt = clock.millis(),
                            updatedBy = "device:WORKMANAGER",
                        )

                        repaired = true
                    }

                    // Steps one second past this start so the next search cannot return the same
                    // occurrence and the loop always moves forward.
                    eventTime = occurrenceMillis + 1_000
                }
            }

            if (repaired) {
                scheduler.scheduleSync(false)
            }

            // When the window ended before now, a check is scheduled one second from now so the
            // rest can be processed. Otherwise it uses the next scheduled entry after the window.
            val futureEntry = if (rangeEnd < now) {
                Instant.ofEpochMilli(now + 1_000)
            } else {
                val referenceInstant = Instant.ofEpochMilli(maxOf(now, rangeEnd))

                ScheduleCalculator.nextOccurrence(
                    schedule = schedule,
                    workingDays = workingDays,
                    after = referenceInstant,
                    zone = zone,
                )?.startAt
            }

            if (futureEntry != null) {
                autoExitManager.scheduleEmployeeExit(
                    employeeId = employeeId,
                    entryInstantEpochMillis = futureEntry.toEpochMilli(),
                )
            }
        }
    }

    @Throws(CooldownException::class)
    suspend fun checkCooldownInternal(employeeId: String) {
        val attempt = database.deviceDao().pinAttempt(employeeId)

        if (attempt != null) {
            val remainingMillis = attempt.blockedUntilEpochMillis - clock.millis()
            if (remainingMillis > 0L) {
                // Rounds up to whole seconds, so 1 ms left reports 1 s and 1001 ms left reports 2
                // s.
                throw CooldownException((remainingMillis + 999) / 1_000)
            }
        }
    }

    suspend fun scheduleRetry(employeeId: String) {
        val current = database.deviceDao().pinAttempt(employeeId)

        val failures = (current?.consecutiveFailures ?: 0) + 1

        // The first two consecutive failures store a zero-second block, so the cooldown check
        // passes at once. The counter still rises and is reset only after a valid PIN.
        val blockSeconds = if (failures < FREE_ATTEMPTS) {
            0L
        } else {
            // The block grows as 15 s shifted left by failures beyond the free ones: 3 failures
            // give 15 s, 4 give 30, 5 give 60, 6 give 120, and 7 or more give 240 s, because the
            // shift stops at 4.
            min(300L, 15L shl min(failures - FREE_ATTEMPTS, 4))
        }

        database.deviceDao().upsertPinAttempt(
            PinAttemptLocalEntity(
                employeeId = employeeId,
                blockedUntilEpochMillis = clock.millis() + blockSeconds * 1_000,
                consecutiveFailures = failures,
            ),
        )
    }

    private companion object {
        const val FREE_ATTEMPTS = 3
    }
}
