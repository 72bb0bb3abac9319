package app.autoexit

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.settings.SettingsStore
import com.elnetix.inosclock.sync.PunchSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

/**
 * WorkManager scheduler for punch sync operations.
 *
 * - Schedules unique one-time work for on-punch sync
 * - Schedules periodic sync (every 15 min minimum, enforced by WorkManager)
 * - Cancels pending work
 * - Headless — no UI.
 */
class PunchSyncScheduler(
    private val context: Context,
    private val settings: SettingsStore,
) {

    /**
     * Schedule an on-demand sync. Unless [force] is set, it is only scheduled
     * when sync is enabled in the settings.
     */
    suspend fun scheduleSync(force: Boolean) {
        // With force the settings are never read; otherwise this suspends until the settings
        // emit once.
        val adminSettings = if (force) null else settings.values.first()
        // Missing settings count as disabled.
        val syncEnabled = force || (adminSettings?.autoSync == true)
        if (!syncEnabled) return

        // Retries back off exponentially from 30 seconds (about 30, 60, 120 s); the worker
        // receives force as input.
        val workRequest = OneTimeWorkRequest.Builder(PunchSyncWorker::class.java)
            .setInputData(
                workDataOf("force" to force)
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS,
            )
            .build()

        // KEEP drops this request while same-named work is pending or running, so its force flag
        // is lost.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "inosclock-punch-sync",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Schedule periodic safety-net sync.
     * WorkManager enforces a minimum of 15 minutes for periodic requests.
     */
    fun schedulePeriodic() {
        // Runs regardless of settings and passes no force input.
        val workRequest = PeriodicWorkRequest.Builder(
                PunchSyncWorker::class.java,
                15,   // minutes — minimum enforced by WorkManager
                TimeUnit.MINUTES,
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP leaves an existing schedule untouched, so repeated calls do not restart the period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "inosclock-punch-sync-safety",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Cancel all pending sync work (both periodic and one-shot).
     */
    fun cancelSync() {
        WorkManager.getInstance(context).cancelUniqueWork("inosclock-punch-sync")
        WorkManager.getInstance(context).cancelUniqueWork("inosclock-punch-sync-safety")
    }
}
