/*
 * A hand-built dependency graph for the app. Most objects are lazy, created on first use and then
 * reused, with their dependencies resolved through other lazy properties, so creation order
 * follows use. The same instances back the view models, the receiver entry points and the
 * WorkManager worker factory. A worker and a screen therefore share one database and one punch
 * repository.
 */
package di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.attendance.PunchRepository
import app.attendance2.ClockInLocation
import app.autoexit.AutoExitProcessor
import app.autoexit.AutoExitScheduler
import app.autoexit.PunchSyncScheduler
import app.data.firebase.CompanyEmployeeRepository
import app.data.firebase.DeviceSyncRepository
import app.repository.ClockRepository
import app.security.PinHasher
import app.settings.SettingsStore
import app.util.ConnectivityMonitor
import com.elnetix.inosclock.data.local.InosClockDatabase
import com.elnetix.inosclock.sync.AutoExitWorker
import com.elnetix.inosclock.sync.PunchSyncWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Clock
import java.util.function.Supplier

/** The application's objects, each created once, in place of Hilt's generated singleton component. */
class SingletonComponent(val context: Context) : EntryPointHolder {
    // A var so that the host (the launcher) can move the time on.
    var clock: Clock = Clock.systemDefaultZone()
    /**
     * Lazy keeps a single database instance for this component.
     */
    val database: InosClockDatabase by lazy { InosClockDatabase.create(context) }
    val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    // The device signs in anonymously; the admin signs in on a second app so that the device keeps its own uid.
    val deviceAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * A second FirebaseApp named admin gets its own FirebaseAuth, so the admin's sign-in does not
     * replace the device's user. initializeApp throws if that name already exists, and lazy limits
     * this component to one call.
     */
    val adminAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance(FirebaseApp.initializeApp(context, FirebaseOptions.Builder().build(), ADMIN_APP)) }
    val settings by lazy { SettingsStore(context) }
    /**
     * Built eagerly because it has no fields and needs no context.
     */
    val pinHasher = PinHasher()
    val connectivity by lazy { ConnectivityMonitor(context) }
    val syncScheduler by lazy { PunchSyncScheduler(context, settings) }
    /**
     * clock is read only when each lazy first runs. Reassigning clock later does not reach
     * schedulers, repositories or processors that already exist.
     */
    val autoExitScheduler by lazy { AutoExitScheduler(context, settings, clock) }
    val punches: PunchRepository by lazy { PunchRepository(database, pinHasher, syncScheduler, autoExitScheduler, settings, clock) }
    val autoExitProcessor by lazy { AutoExitProcessor(database, settings, autoExitScheduler, punches, clock) }
    val deviceSync by lazy { DeviceSyncRepository(deviceAuth, firestore, database, syncScheduler, clock, punches, autoExitProcessor) }
    val admin by lazy { CompanyEmployeeRepository(adminAuth, firestore, pinHasher, punches, database) }
    val location by lazy { ClockInLocation(context) }

    /**
     * The Supplier defers the lookup, so the repository is only created when get() is called.
     */
    override val clockProvider = Supplier<ClockRepository> { punches }
    override val autoExitProcessorProvider = Supplier { autoExitProcessor }

    /** Creates the two workers with their dependencies. */
    val workerFactory = object : WorkerFactory() {
        // Returning null for other class names lets WorkManager fall back to its default
        // reflective creation.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                PunchSyncWorker::class.java.name -> PunchSyncWorker(appContext, workerParameters, database, firestore, deviceSync, settings)
                AutoExitWorker::class.java.name -> AutoExitWorker(appContext, workerParameters, punches)
                else -> null
            }
    }

    private companion object {
        /**
         * Must stay unique among the FirebaseApp names in the process.
         */
        const val ADMIN_APP = "admin"
    }
}
