/*
 * Runs as a WorkManager job that does the same two things as the alarm path, driven by input data.
 * When "scheduled" is true it refreshes the employee's schedule; otherwise it punches an automatic
 * exit for "entryId".
 */
package com.elnetix.inosclock.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.ClockRepository

class AutoExitWorker(
    context: Context,
    params: WorkerParameters,
    private val clock: ClockRepository
) : CoroutineWorker(context, params) {
    
    override suspend fun doWork(): Result {
        val employeeId = inputData.getString("employeeId") ?: return Result.failure()
        val scheduled = inputData.getBoolean("scheduled", false)

        return try {
            if (scheduled) {
                clock.refreshSchedule(employeeId)
            } else {
                val entryId = inputData.getString("entryId") ?: return Result.failure()
                clock.punchAutomaticExit(employeeId, entryId)
            }
            Result.success()
        } catch (_: Throwable) {
            Result.retry()
        }
    }
}
