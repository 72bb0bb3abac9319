/*
 * Holds one report row: an employee identifier, a name and an HoursSummary.
 */
package app.punch.error

data class HoursReportRow(val employeeId: String, val name: String, val summary: HoursSummary)
