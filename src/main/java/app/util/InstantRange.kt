/*
 * Half-open time interval: the start instant is included, the end excluded.
 */
package app.util

import java.time.Instant

data class InstantRange(
    val startInclusive: Instant,
    val endExclusive: Instant,
)
