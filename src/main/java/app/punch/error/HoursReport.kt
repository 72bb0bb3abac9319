package app.punch.error

import java.time.LocalDate

/** The hours of each employee from [from] to [to]. */
data class HoursReport(val from: LocalDate, val to: LocalDate, val rows: List<HoursReportRow>)
