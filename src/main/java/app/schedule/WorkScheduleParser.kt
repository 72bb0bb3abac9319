/*
 * Turns a schedule string into a WorkSchedule. The text is split on '|' into periods, and each
 * period is split on '-' into start and end times. The period count is then checked against the
 * workday type.
 */
package app.schedule

import app.punch.error.WorkPeriod
import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import java.time.LocalTime

/** Inverse of WorkSchedule.toString: "HH:mm-HH:mm | HH:mm-HH:mm". */
object WorkScheduleParser {
    fun parse(type: WorkdayType, text: String): WorkSchedule {
        val periods = text.split('|').map { part ->
            val (start, end) = part.trim().split('-').map { LocalTime.parse(it.trim(), WorkSchedule.timeFormatter) }
            WorkPeriod(start, end)
        }
        // PARTIDA needs exactly two periods and every other type needs one, so "09:00-13:00 |
        // 15:00-19:00" passes only for PARTIDA. Unparsable times throw before this check is
        // reached.
        require(periods.size == if (type == WorkdayType.PARTIDA) 2 else 1) { "El horario no coincide con el tipo de jornada" }
        return WorkSchedule(ArrayList(periods))
    }
}
