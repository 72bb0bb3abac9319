/*
 * Loads the punch records of a date range into the admin view model. Server records for the
 * session's company are merged with this device's punches that are not yet synced and stored in
 * viewModel.records. The employee filter is then reapplied and the timer restarted.
 */
package app.attendance3

import app.punch.error.SyncStatus
import app.time.toInstantRange
import app.util.ErrorMessages
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CancellationException

class RecordsLoader(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val zone: ZoneId,
    private val viewModel: AdminViewModel,
) {
    suspend operator fun invoke() {
        val range = toInstantRange(startDate, endDate, zone)
        // requireNotNull throws before any fetch if no session is set.
        val companyId = requireNotNull(viewModel.uiState.value.session).companyId
        // If the fetch fails, loading continues with local punches only and an error message is
        // set. A cancelled load ends here.
        val fetched = try {
            viewModel.admin.getClockRecordsBetween(companyId, range.startInclusive, range.endExclusive)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            viewModel.uiState.value = viewModel.uiState.value.copy(
                error = "Se muestran los fichajes guardados en este dispositivo. ${ErrorMessages.messageFor(t)}",
            )
            emptyList()
        }
        val local = viewModel.database.punchDao()
            .getPunchesBetween(companyId, range.startInclusive.toEpochMilli(), range.endExclusive.toEpochMilli())
            .filter { it.syncStatus != SyncStatus.SYNCED }
        // distinctBy keeps the first copy of each punchId, so a fetched record wins over a local
        // one with the same id.
        val records = (fetched + local).distinctBy { it.punchId }.sortedWith(NewestPunchFirstComparator())
        viewModel.records = records
        viewModel.filterEmployees()
        viewModel.restartTimer()
    }
}
