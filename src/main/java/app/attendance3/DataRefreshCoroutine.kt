package app.attendance3

import com.elnetix.inosclock.data.local.InosClockDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

/**
 * Kind selects one long-running collector; kinds 0 to 3 each feed the StateCollector with the same
 * index.
 */
class DataRefreshCoroutine(
    private val viewModel: AdminViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val database: InosClockDatabase = viewModel.database
                val employees = database.employeeDao().observeAll()
                val devices = database.deviceDao().observe()
                // Collect only returns when both flows complete, so this coroutine normally runs
                // until cancelled. The list keeps the employees of the enrolled device's company.
                combine(employees, devices) { list, device -> list.filter { it.companyId == device?.companyId } }.collect(StateCollector(viewModel, 0))
            }
            1 -> {
                viewModel.punches.observePendingCount().collect(StateCollector(viewModel, 1))
            }
            2 -> {
                viewModel.deviceSync.deviceFlow.collect(StateCollector(viewModel, 2))
            }
            3 -> {
                viewModel.settings.values.collect(StateCollector(viewModel, 3))
            }
            else -> {
                // Five minutes without activity sign the admin out.
                delay(300000L)
                viewModel.logout()
            }
        }
    }
}
