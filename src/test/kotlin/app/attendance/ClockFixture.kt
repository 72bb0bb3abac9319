/*
 * Builds the shared setup for punch tests: a database, a settings store and a test WorkManager
 * whose factory gives AutoExitWorker the latest repository. Each call to at builds a new
 * PunchRepository whose clock is fixed at one instant in the Madrid zone, so tests move time
 * forward by calling at again. enroll and employee seed the device and employee rows that the
 * repository reads. close releases both the app database and the WorkManager database after each
 * test.
 */
package app.attendance

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.autoexit.AutoExitScheduler
import app.autoexit.PunchSyncScheduler
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.security.PinHasher
import app.settings.SettingsStore
import com.elnetix.inosclock.data.local.InosClockDatabase
import com.elnetix.inosclock.sync.AutoExitWorker
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Base64
import kotlinx.coroutines.runBlocking

/** A device, its employees and the repository built as the app builds it, on a test WorkManager. */
class ClockFixture {
    val context: Context = ApplicationProvider.getApplicationContext()
    val zone: ZoneId = ZoneId.of("Europe/Madrid")
    val database = InosClockDatabase.create(context)
    val settings = SettingsStore(context)

    /** The last repository built by [at]; the test WorkManager's workers use it. */
    lateinit var repository: PunchRepository
        private set

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(object : WorkerFactory() {
                // Only AutoExitWorker is built here; returning null for any other class lets
                // WorkManager fall back to its default creation. The repository is read when the
                // worker is created, so at must have run before then or the lateinit field throws.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                    if (workerClassName == AutoExitWorker::class.java.name) AutoExitWorker(appContext, workerParameters, repository) else null
            }).build(),
        )
        // Automatic sync is switched off in the stored settings before any repository is built.
        runBlocking { settings.setAutoSync(false) }
    }

    fun close() {
        database.close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    fun at(now: Instant): PunchRepository {
        // Clock.fixed makes every reading inside the repository and the auto-exit scheduler return
        // this one instant, so punch timestamps equal the instant passed in.
        val clock = Clock.fixed(now, zone)
        repository = PunchRepository(
            database, PinHasher(), PunchSyncScheduler(context, settings), AutoExitScheduler(context, settings, clock), settings, clock,
        )
        return repository
    }

    fun at(local: String): PunchRepository = at(instant(local))

    /**
     * Parses a local date-time that has no zone and places it in Europe/Madrid; for example, 09:00
     * local in winter gives 08:00 UTC.
     */
    fun instant(local: String): Instant = LocalDateTime.parse(local).atZone(zone).toInstant()

    suspend fun enroll(mode: String = "CENTRAL", employeeId: String? = null) {
        // Upserts a single enrollment row for tablet t1 in company c1. The mode and employeeId
        // decide whether the device serves the whole company or is bound to one employee.
        database.deviceDao().upsert(
            DeviceEnrollmentLocalEntity("t1", "c1", "centro1", "Centro", zone.id, "Empresa", "Tablet", true, 0L, mode, employeeId, false),
        )
    }

    /** An employee whose PIN is [pin]; few hash iterations keep the test fast. */
    suspend fun employee(id: String, pin: String, schedule: String = "", days: String = "", companyId: String = "c1") {
        // The salt is a fixed 16-byte array, and the hash uses 1000 iterations of
        // PBKDF2WithHmacSHA256. The row stores the same count and algorithm, so the repository can
        // check the PIN with the same parameters.
        val salt = ByteArray(16) { it.toByte() }
        val hash = PinHasher.hash(pin.toCharArray(), salt, 1000, "PBKDF2WithHmacSHA256")
        val encoder = Base64.getEncoder()
        database.employeeDao().replaceEmployees(listOf(
            EmployeeLocalEntity(id, companyId, "Nombre $id", true, encoder.encodeToString(hash), encoder.encodeToString(salt), 1000,
                "PBKDF2WithHmacSHA256", 0L, "Nombre", id, "", "0000$id", "CONTINUA", schedule, days, false),
        ))
    }
}
