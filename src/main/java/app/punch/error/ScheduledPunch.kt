package app.punch.error

import java.time.Instant

/** Un fichaje esperado: instante exacto y tipo. */
data class ScheduledPunch(val at: Instant, val type: PunchType)
