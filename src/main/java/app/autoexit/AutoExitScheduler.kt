/*
 * Books and cancels automatic-exit jobs for employees. Each job is a WorkManager request running
 * AutoExitWorker plus, when exact alarms are allowed, an exact wake-up alarm that broadcasts to
 * AutoExitReceiver. Entry exits fire eight hours after a punch and are keyed by employee, while
 * schedule exits fire at a given time and are tagged by employee. cancelAutoExit removes both
 * kinds, so its unique names, tags and intent data URIs must match the ones used when scheduling.
 */
package app.autoexit

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.settings.SettingsStore
import com.elnetix.inosclock.sync.AutoExitReceiver
import com.elnetix.inosclock.sync.AutoExitWorker
import java.time.Clock
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

class AutoExitScheduler(
    private val context: Context,
    private val settings: SettingsStore,
    private val clock: Clock
) {
    /**
     * The !! throws at construction if getSystemService returns null.
     */
    private val alarms: AlarmManager = context.getSystemService(AlarmManager::class.java)!!
    val alarmManager: AlarmManager get() = alarms

    fun cancelAutoExit(employeeId: String, entryId: String?) {
        WorkManager
            .getInstance(context)
            .cancelAllWorkByTag("automatic-employee-$employeeId")
        // With FLAG_NO_CREATE the result is null when no matching PendingIntent exists, so an
        // alarm is cancelled only if one was set.
        employeePendingIntent(
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
            employeeId
        )?.let { alarms.cancel(it) }
        WorkManager.getInstance(context).cancelUniqueWork("automatic-exit-$employeeId")
        // Entry alarms are keyed by entry id, so without one they cannot be found and stay set.
        if (entryId != null) {
            entryPendingIntent(
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                employeeId,
                entryId
            )?.let { alarms.cancel(it) }
        }
    }

    suspend fun scheduleAutoExit(employeeId: String, entryId: String, timestampMillis: Long) {
        val adminSettings = settings.values.first()
        // With automatic clocking off nothing is scheduled, and nothing already booked is
        // cancelled here.
        if (!adminSettings.autoClock) {
            return
        }
        // Example: a punch at 1,000,000 ms exits at 29,800,000 ms. If the clock reads 30,000,000
        // ms, the delay is -200,000 and is clamped to 0 below.
        val exitAt = Math.addExact(timestampMillis, Duration.ofHours(8).toMillis())
        val data = Data.Builder()
            .putString("employeeId", employeeId)
            .putString("entryId", entryId)
            .build()
        // A deadline that has already passed gives a negative delay, which is clamped to zero so
        // the worker runs at once.
        val delay = exitAt - clock.millis()
        val request = OneTimeWorkRequestBuilder<AutoExitWorker>()
            .setInitialDelay(if (delay < 0) 0L else delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .build()
        // REPLACE means a newer entry for the same employee supersedes the pending exit work of an
        // earlier one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "automatic-exit-$employeeId",
                ExistingWorkPolicy.REPLACE,
                request
            )
        // If exact alarms are not allowed, or setting one throws SecurityException, the
        // WorkManager request alone triggers the exit.
        if (alarms.canScheduleExactAlarms()) {
            try {
                alarms.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    exitAt,
                    entryPendingIntent(
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        employeeId,
                        entryId
                    )!!
                )
            } catch (e: SecurityException) {
            }
        }
    }

    /**
     * Unlike scheduleAutoExit, this does not read the autoClock setting.
     */
    fun scheduleEmployeeExit(employeeId: String, scheduledExitAtMillis: Long) {
        val delay = scheduledExitAtMillis - clock.millis()
        val request = OneTimeWorkRequestBuilder<AutoExitWorker>()
            .setInitialDelay(
                if (delay < 0) 0L else delay,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString("employeeId", employeeId)
                    .putBoolean("scheduled", true)
                    .build()
            )
            .addTag("automatic-employee-$employeeId")
            .build()
        // The unique name includes the exit time. KEEP ignores a repeat call for the same time,
        // while requests for different times coexist. The tag lets cancelAutoExit clear them all.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "schedule-$employeeId-${scheduledExitAtMillis}",
                ExistingWorkPolicy.KEEP,
                request
            )
        if (alarms.canScheduleExactAlarms()) {
            try {
                // There is one schedule PendingIntent per employee, so a new alarm replaces the
                // previous schedule alarm for that employee.
                alarms.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    scheduledExitAtMillis,
                    employeePendingIntent(
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        employeeId
                    )!!
                )
            } catch (e: SecurityException) {
            }
        }
    }

    private fun employeePendingIntent(flags: Int, employeeId: String): PendingIntent? {
        val intent = Intent(context, AutoExitReceiver::class.java).apply {
            action = "com.elnetix.inosclock.AUTOMATIC_EXIT"
            // All these PendingIntents share request code 0 and are told apart by this data URI,
            // so the encoded employee id keeps each employee's alarm distinct.
            data = Uri.parse("inosclock://automatic-schedule/${Uri.encode(employeeId)}")
            putExtra("employeeId", employeeId)
            putExtra("scheduled", true)
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    private fun entryPendingIntent(flags: Int, employeeId: String, entryId: String): PendingIntent? {
        val intent = Intent(context, AutoExitReceiver::class.java).apply {
            action = "com.elnetix.inosclock.AUTOMATIC_EXIT"
            // Both ids go into the URI, giving one alarm per entry. Its path differs from the
            // schedule URI, so entry and schedule alarms never match each other.
            data = Uri.parse("inosclock://automatic-exit/${Uri.encode(employeeId)}/${Uri.encode(entryId)}")
            putExtra("employeeId", employeeId)
            putExtra("entryId", entryId)
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }
}
