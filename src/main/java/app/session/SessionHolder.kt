package app.session

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Slot for the admin inactivity-timer job that SuspendWork's timer case (kind 3) swaps. The admin
 * view model runs its own timer (AdminViewModel.restartTimer), so nothing builds this holder.
 */
class SessionHolder {
    val slot = AtomicReference<Job?>(null)

    /** Stops the timer job that was in the slot before. */
    fun restart(previous: Job?) {
        previous?.cancel()
    }
}
