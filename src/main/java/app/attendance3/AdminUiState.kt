/*
 * Holds the admin screen's state as an immutable value that is replaced through copy. The defaults
 * describe a signed-out screen that is still restoring its session and has empty lists. loadAdmin
 * fills in the session, centers and enrollmentEmployees.
 */
package app.attendance3

import app.domain.AdminUser
import app.domain.Center
import app.domain.EmployeeEntry
import app.local.EmployeeLocalEntity
import app.local.PunchLocalEntity
import app.local.DeviceEnrollmentLocalEntity
import app.punch.error.HoursReport
import app.punch.error.HoursSummary
import app.settings.AdminSettings

/**
 * restoringSession starts true, and loadAdmin sets it to false once the session lookup ends,
 * whatever the result.
 */
data class AdminUiState(
    val session: AdminUser? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val restoringSession: Boolean = true,
    val centers: List<Center> = emptyList(),
    val enrollmentEmployees: List<EmployeeEntry> = emptyList(),
    val employees: List<EmployeeLocalEntity> = emptyList(),
    val punches: List<PunchLocalEntity> = emptyList(),
    val enrollment: DeviceEnrollmentLocalEntity? = null,
    val pending: Int = 0,
    val employeeFilter: String? = null,
    val settings: AdminSettings = AdminSettings(),
    val exportReady: Boolean = false,
    val hoursSummary: HoursSummary? = null,
    val hoursReport: HoursReport? = null,
    val exportKind: String = "fichajes",
    val deletion: EmployeeDeletion? = null,
)
