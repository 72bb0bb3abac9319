package app.punch.error

import app.schedule.WorkScheduleParser
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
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
    override fun toString(): String = periods.joinToString(" | ") { "${timeFormatter.format(it.start)}-${timeFormatter.format(it.end)}" }

    companion object {
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        /** Throws IllegalArgumentException with the message shown to the admin. */
        fun validate(type: WorkdayType, text: String) {
            val schedule = try {
                WorkScheduleParser.parse(type, text)
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (e: RuntimeException) {
                throw IllegalArgumentException("Seleccione un horario válido")
            }
            require(schedule.periods.none { it.start == it.end }) { "El inicio y el fin de cada tramo deben ser distintos" }
            // Laid out on one day, the periods must follow each other within less than 24 hours.
            val punches = schedule.punchesOn(LocalDate.of(2000, 1, 3), ZoneOffset.UTC)
            require(Duration.between(punches.first().at, punches.last().at) < Duration.ofHours(24)) {
                "Los tramos deben estar ordenados y completar una jornada de menos de 24 horas"
            }
        }
    }
}
