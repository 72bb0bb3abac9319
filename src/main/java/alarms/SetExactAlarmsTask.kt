package alarms

import app.attendance3.AdminViewModel

/** Stores the automatic punches switch; switching it on also stores when, the earliest instant for scheduled punches. */
class SetExactAlarmsTask(private val enabled: Boolean, private val viewModel: AdminViewModel, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.settings.setAutoClock(enabled, System.currentTimeMillis())
}
