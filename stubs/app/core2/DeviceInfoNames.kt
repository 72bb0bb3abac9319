// Stand-ins for the members that ComposeLambda reads under names the app classes do not have (timeZone, isActive, pendingPunches, errorMessage, clearError).
package app.core2

import app.attendance3.AdminUiState
import app.attendance3.TerminalViewModel
import app.local.DeviceEnrollmentLocalEntity

val DeviceEnrollmentLocalEntity.timeZone: String get() = throw UnsupportedOperationException()

val DeviceEnrollmentLocalEntity.isActive: Boolean get() = throw UnsupportedOperationException()

val AdminUiState.pendingPunches: Int get() = throw UnsupportedOperationException()

val AdminUiState.errorMessage: String? get() = throw UnsupportedOperationException()

fun TerminalViewModel.clearError(): Unit = throw UnsupportedOperationException()
