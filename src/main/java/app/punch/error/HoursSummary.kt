package app.punch.error

/** Worked time of one employee in a range: closed ENTRADA/SALIDA pairs, and whether an entry is still open. */
data class HoursSummary(val closedShifts: Int, val totalMillis: Long, val hasOpenEntry: Boolean)
