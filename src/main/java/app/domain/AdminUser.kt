package app.domain

/** A signed-in admin and the company they manage. */
data class AdminUser(val uid: String, val companyId: String)
