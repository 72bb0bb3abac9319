package app.punch.error

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/** Un horario: uno o varios tramos al día. */
data class WorkSchedule(val periods: ArrayList<WorkPeriod>) {

    /** Expande los tramos a fichajes esperados (entrada y salida) de una fecha. */
    fun punchesOn(date: LocalDate, zone: ZoneId): ArrayList<ScheduledPunch> {
        val result = mutableListOf<ScheduledPunch>()
        var day = date
        var previousEnd: LocalDateTime? = null
        for (period in periods) {
            var start = day.atTime(period.start)
            // Periods are taken in order; one that would start at or before the previous end is
            // moved to the next day.
            if (previousEnd != null && !start.isAfter(previousEnd)) {
                day = day.plusDays(1)
                start = day.atTime(period.start)
            }
            // Un tramo que termina a la hora de inicio o antes acaba al día siguiente
            if (period.end <= period.start) {
                day = day.plusDays(1)
            }
            val realEnd = day.atTime(period.end)
            previousEnd = realEnd
            // Later periods are placed on the day this one ended, e.g. 22:00-06:00 then
            // 07:00-09:00 puts 07:00 on the following day.
            day = realEnd.toLocalDate()
            // In a DST gap atZone moves the local time forward; in an overlap it takes the earlier
            // offset.
            result += ScheduledPunch(start.atZone(zone).toInstant(), PunchType.ENTRADA)
            result += ScheduledPunch(realEnd.atZone(zone).toInstant(), PunchType.SALIDA)
        }
        return ArrayList(result)
    }

    /**
     * E.g. "09:00-14:00 | 16:00-19:00".
     */
    override fun toString(): String = periods.joinToString(" | ") { "${formatter.format(it.start)}-${formatter.format(it.end)}" }

    companion object {
        private val formatter = DateTimeFormatter.ofPattern("HH:mm")

    }
}
