/*
 * Runs after boot or after a change in exact-alarm permission. It asks AutoExitProcessor to
 * process automatic exits on an IO coroutine and holds the broadcast open with goAsync until that
 * call returns or throws. Any other action returns before work begins.
 */
package com.elnetix.inosclock.sync

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.autoexit.AutoExitProcessor
import com.elnetix.inosclock.InosClockApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AutoExitRestoreReceiver : BroadcastReceiver() {

    lateinit var restorer: AutoExitProcessor
    @Volatile private var injected = false
    private val lock = Any()

    // Takes the dependency from the application component once.
    private fun ensureInjected(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    restorer = (context.applicationContext as InosClockApp).component.autoExitProcessorProvider.get()
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ensureInjected(context, intent)
        
        // Injection above happens even for ignored actions; only these two actions go on to
        // processAutoExits.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED &&
            intent.action != AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
        ) {
            return
        }

        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                restorer.processAutoExits()
            } finally {
                pending.finish()
            }
        }
    }
}
