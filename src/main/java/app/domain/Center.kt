package app.domain

/** A work centre of the company, with its time zone. */
data class Center(val id: String, val name: String, val zoneId: String)
