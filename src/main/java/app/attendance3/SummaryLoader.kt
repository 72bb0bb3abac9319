/*
 * Builds an hours report per employee for a date range and puts it in the admin view model's UI
 * state. Server punches and unsynced local punches up to the range end are merged by punch id, and
 * computeSummary sums each employee's worked time. The result is published only if attempts still
 * matches the value read at the start, and the timer is restarted either way.
 */
package app.attendance3

import app.local.PunchLocalEntity
import app.punch.error.HoursReport
import app.punch.error.HoursReportRow
import app.punch.error.HoursSummary
import app.punch.error.PunchType
import app.punch.error.SyncStatus
import app.time.toInstantRange
import app.util.InstantRange
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class SummaryLoader(
    private val viewModel: AdminViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val zone: ZoneId,
    private val employeeFilter: String?,
) {
    suspend operator fun invoke() {
        viewModel.resetLoading()
        // Snapshot of attempts, compared again just before the rows are published.
        val requestVersion = viewModel.attempts
        val range = toInstantRange(startDate, endDate, zone)
        val companyId = requireNotNull(viewModel.uiState.value.session).companyId
        val employees = viewModel.admin
            .getEmployees(companyId)
            .filter { employeeFilter == null || it.id == employeeFilter }
        // Punches are fetched from Instant.EPOCH, not from the range start, so an ENTRADA before
        // the range can still pair with a later SALIDA and be clipped. With a filter, all of that
        // employee's records are fetched.
        val fetched = if (employeeFilter == null) {
            viewModel.admin.getClockRecordsBetween(companyId, Instant.EPOCH, range.endExclusive)
        } else {
            viewModel.admin.getEmployeeClockRecords(companyId, employeeFilter)
        }
        val local = viewModel.database.punchDao()
            .getPunchesBetween(companyId, Instant.EPOCH.toEpochMilli(), range.endExclusive.toEpochMilli())
            .filter { (employeeFilter == null || it.employeeId == employeeFilter) && it.syncStatus != SyncStatus.SYNCED }
        val punches = (fetched + local).distinctBy { it.punchId }
        val now = Instant.now()
        val rows = employees.map { employee ->
            HoursReportRow(
                employeeId = employee.id,
                name = employee.name,
                summary = computeSummary(employee.id, range, punches, now = now),
            )
        }
        if (requestVersion == viewModel.attempts) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                hoursSummary = rows.singleOrNull()?.summary,
                hoursReport = HoursReport(startDate, endDate, rows),
            )
        }
        viewModel.restartTimer()
    }

    // Pairs each IN punch with the following OUT punch and counts the time that falls inside the range;
    // a session still open is counted up to now.
    internal fun computeSummary(
        employeeId: String,
        range: InstantRange,
        punches: List<PunchLocalEntity>,
        now: Instant,
    ): HoursSummary {
        val start = range.startInclusive
        val end = range.endExclusive
        // Throws IllegalArgumentException for an empty or reversed range.
        require(start < end) { "El intervalo de fechas no es válido" }
        val from = start.toEpochMilli()
        val to = end.toEpochMilli()
        var sessions = 0
        var openedAt: Long? = null
        var totalMillis = 0L
        for (punch in punches.asSequence().filter { it.employeeId == employeeId }.sortedBy { it.deviceInstantEpochMillis }) {
            when (punch.type) {
                // A repeated ENTRADA while a session is open is ignored, so the earliest one
                // counts.
                PunchType.ENTRADA -> if (openedAt == null) {
                    openedAt = punch.deviceInstantEpochMillis
                }
                PunchType.SALIDA -> if (openedAt != null && punch.deviceInstantEpochMillis >= openedAt) {
                    // Only the overlap with [from, to) counts: IN at 08:00 and OUT at 10:00 with
                    // the range starting at 09:00 give one hour. A session wholly outside the
                    // range gives worked <= 0 and is not counted.
                    val worked = minOf(punch.deviceInstantEpochMillis, to) - maxOf(openedAt, from)
                    if (worked > 0L) {
                        totalMillis += worked
                        sessions++
                    }
                    openedAt = null
                }
            }
        }
        if (openedAt != null) {
            // The open session ends at now or the range end, whichever is earlier, and adds time
            // but not a session.
            val worked = minOf(now.toEpochMilli(), to) - maxOf(openedAt, from)
            if (worked > 0L) {
                totalMillis += worked
            }
        }
        // running is true only when the open session overlaps the range before now.
        val running = openedAt != null && minOf(now.toEpochMilli(), to) > maxOf(openedAt, from)
        return HoursSummary(sessions, totalMillis, running)
    }
}
