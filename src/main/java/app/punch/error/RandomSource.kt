package app.punch.error

import java.util.Random

/** Random numbers for confirmation codes. */
object RandomSource {
    val random = Random()
}
