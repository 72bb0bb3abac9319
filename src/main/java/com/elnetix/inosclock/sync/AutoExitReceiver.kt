/*
 * Handles an alarm broadcast for one employee. It takes ClockRepository from the application
 * component once per receiver instance. It then keeps the broadcast alive with goAsync while an IO
 * coroutine either refreshes the employee's schedule or punches an automatic exit for one entry.
 * The pending result is finished on every path, including the early returns for missing extras.
 */
package com.elnetix.inosclock.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.ClockRepository
import com.elnetix.inosclock.InosClockApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AutoExitReceiver : BroadcastReceiver() {

    lateinit var clock: ClockRepository
    @Volatile private var injected = false
    private val lock = Any()

    // Takes the dependency from the application component once.
    private fun ensureInjected(context: Context, intent: Intent) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
        // check inside the lock stops two threads from both fetching the repository.
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    clock = (context.applicationContext as InosClockApp).component.clockProvider.get()
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ensureInjected(context, intent)
        
        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            processIntent(intent, this@AutoExitReceiver, pending)
        }
    }
}

/** Does for the alarm what AutoExitWorker does for its job, then finishes the broadcast. */
private suspend fun processIntent(intent: Intent, receiver: AutoExitReceiver, pending: BroadcastReceiver.PendingResult) {
    try {
        // A missing employeeId, or a missing entryId on an unscheduled intent, ends the work
        // silently, and the finally block still finishes the broadcast.
        val employeeId = intent.getStringExtra("employeeId") ?: return
        if (intent.getBooleanExtra("scheduled", false)) {
            receiver.clock.refreshSchedule(employeeId)
        } else {
            val entryId = intent.getStringExtra("entryId") ?: return
            receiver.clock.punchAutomaticExit(employeeId, entryId)
        }
    } finally {
        pending.finish()
    }
}
