package app.time

import app.util.InstantRange
import java.time.LocalDate
import java.time.ZoneId

/** The days [from] to [to], both included, in [zone]: from the start of [from] to the start of the day after [to]. */
fun toInstantRange(from: LocalDate, to: LocalDate, zone: ZoneId): InstantRange =
    InstantRange(from.atStartOfDay(zone).toInstant(), to.plusDays(1).atStartOfDay(zone).toInstant())
