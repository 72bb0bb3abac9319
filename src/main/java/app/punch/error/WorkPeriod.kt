package app.punch.error

import java.time.LocalTime

/** Un tramo horario, p. ej. 10:00–14:00. */
data class WorkPeriod(val start: LocalTime, val end: LocalTime)
