package app.attendance3

import app.attendance.PunchRepository
import app.attendance.RecordFilter
import com.elnetix.inosclock.data.local.InosClockDatabase
import app.data.firebase.DeviceSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

/**
 * Kind selects one long-running collector; kinds 0 to 3 each feed the StateCollector with the same
 * index.
 */
class DataRefreshCoroutine(
    private val viewModel: TerminalViewModel2,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless punches is a PunchRepository.
                val database: InosClockDatabase = (viewModel.punches as PunchRepository).database
                val employees = w4.u_2.q(database.employees().db, arrayOf("employees"), l.a2_2(23))
                val devices = database.devices().flow()
                // Collect only returns when both flows complete, so this coroutine normally runs
                // until cancelled.
                combine(employees, devices, RecordFilter(3, null, 0)).collect(StateCollector(viewModel, 0))
            }
            1 -> {
                viewModel.punches.observePendingCount().collect(SelectionUpdater(viewModel, 1))
            }
            2 -> {
                viewModel.deviceSync.deviceFlow.collect(SelectionUpdater(viewModel, 2))
            }
            3 -> {
                viewModel.settings.values.collect(SelectionUpdater(viewModel, 3))
            }
            else -> {
                // Five minutes without activity sign the admin out.
                delay(300000L)
                viewModel.logout()
            }
        }
    }
}
