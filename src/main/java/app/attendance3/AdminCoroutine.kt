package app.attendance3

import app.data.firebase.CompanyEmployeeRepository
import app.data.firebase.DeviceSyncRepository
import app.local.DeviceEnrollmentLocalEntity
import app.util.ErrorMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.io.IOException

suspend fun loadAdmin(
    admin: CompanyEmployeeRepository,
    uiState: MutableStateFlow<AdminUiState>,
) {
    // A failed admin lookup is treated as no session.
    val session = runCatching { admin.getCurrentAdmin() }.getOrNull()
    uiState.value = uiState.value.copy(session = session, restoringSession = false)
    if (session == null) return
    // Failures here are swallowed and the previous lists stay. Centers and employees are only
    // replaced together, after both calls succeed.
    runCatching {
        val centers = admin.getCenters(session.uid)
        val enrollmentEmployees = admin.getActiveEmployees(session.uid)
        uiState.value =
            uiState.value.copy(
                centers = centers,
                enrollmentEmployees = enrollmentEmployees,
            )
    }
}

suspend fun loadTerminal(
    terminal: DeviceSyncRepository,
    uiState: MutableStateFlow<Any>,
) {
    uiState.value = app.attendance3.ExportLoading
    val enrollment: DeviceEnrollmentLocalEntity? =
        runCatching { terminal.getDeviceFlow().first() }.getOrNull()
    // With no enrollment or a closed session, no remote call is made, and the empty state carries
    // an empty uid.
    if (enrollment == null || enrollment.sessionClosed) {
        uiState.value = app.attendance3.ExportEmpty("")
        return
    }
    try {
        val uid = terminal.getOrCreateTerminalUid()
        val device = terminal.loadDevice(uid)
        // A missing device yields ExportEmpty and an inactive one ExportFailed, both keeping the
        // uid.
        uiState.value =
            if (device == null) {
                app.attendance3.ExportEmpty(
                    uid,
                )
            } else if (!device.active) {
                app.attendance3.ExportFailed(uid)
            } else {
                app.attendance3.ExportReady(device)
            }
    } catch (cause: Throwable) {
        // IOException, and the UNAVAILABLE and DEADLINE_EXCEEDED statuses, count as connectivity
        // failures.
        val isNetworkError =
            cause is IOException || cause is y7.h_2 ||
                cause is o8.r_2 &&
                listOf(o8.q.UNAVAILABLE, o8.q.DEADLINE_EXCEEDED).contains(cause.a)
        // On connectivity failures an active local enrollment keeps the terminal usable.
        uiState.value =
            if (isNetworkError && enrollment.active &&
                !enrollment.sessionClosed
            ) {
                app.attendance3.ExportReady(enrollment)
            } else {
                // Any other failure surfaces its message together with the local enrollment.
                app.attendance3.ExportError(
                    ErrorMessages.messageFor(cause),
                    enrollment,
                )
            }
    }
}
