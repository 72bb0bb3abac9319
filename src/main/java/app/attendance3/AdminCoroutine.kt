/*
 * Loads admin and terminal state into the given MutableStateFlows. loadAdmin looks up the current
 * admin session and ends the restoring phase. If there is a session, it then loads that company's
 * centers and active employees. loadTerminal sets Loading and reads the first local enrollment
 * from the device flow. It then turns the remote device lookup into a NotActivated, DisabledState,
 * ReadyState or ErrorState.
 */
package app.attendance3

import app.data.firebase.CompanyEmployeeRepository
import app.data.firebase.DeviceSyncRepository
import app.local.DeviceEnrollmentLocalEntity
import app.util.ErrorMessages
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.io.IOException

suspend fun loadAdmin(
    admin: CompanyEmployeeRepository,
    uiState: MutableStateFlow<AdminUiState>,
) {
    // A failing lookup is treated as no session, so the screen leaves the restoring state signed
    // out instead of stuck.
    val session = runCatching { admin.getCurrentAdmin() }.getOrNull()
    uiState.value = uiState.value.copy(session = session, restoringSession = false)
    if (session == null) return
    // Both lists are written together only after both calls succeed; any exception is swallowed
    // and leaves the previous lists in place.
    runCatching {
        val centers = admin.getCenters(session.companyId)
        val enrollmentEmployees = admin.getActiveEmployees(session.companyId)
        uiState.value =
            uiState.value.copy(
                centers = centers,
                enrollmentEmployees = enrollmentEmployees,
            )
    }
}

suspend fun loadTerminal(
    terminal: DeviceSyncRepository,
    uiState: MutableStateFlow<ScreenState>,
) {
    uiState.value = ScreenState.Loading
    val enrollment: DeviceEnrollmentLocalEntity? =
        runCatching { terminal.deviceFlow.first() }.getOrNull()
    // A missing enrollment, a failed read or a closed session all give NotActivated with an empty
    // uid, and no remote call is made.
    if (enrollment == null || enrollment.sessionClosed) {
        uiState.value = NotActivated("")
        return
    }
    try {
        val uid = terminal.getOrCreateTerminalUid()
        val device = terminal.loadDevice(uid)
        // A missing device yields NotActivated and an inactive one Disabled, both keeping the
        // uid.
        uiState.value =
            if (device == null) {
                NotActivated(
                    uid,
                )
            } else if (!device.active) {
                DisabledState(uid)
            } else {
                ReadyState(device)
            }
    } catch (cause: Throwable) {
        // IOException, FirebaseNetworkException and Firestore errors coded UNAVAILABLE or
        // DEADLINE_EXCEEDED count as network errors; other codes such as PERMISSION_DENIED go to
        // ErrorState.
        val isNetworkError =
            cause is IOException || cause is FirebaseNetworkException ||
                cause is FirebaseFirestoreException &&
                listOf(FirebaseFirestoreException.Code.UNAVAILABLE, FirebaseFirestoreException.Code.DEADLINE_EXCEEDED).contains(cause.code)
        // On connectivity failures an active local enrollment keeps the terminal usable.
        uiState.value =
            if (isNetworkError && enrollment.active &&
                !enrollment.sessionClosed
            ) {
                // The local enrollment stands in for the remote device record here.
                ReadyState(enrollment)
            } else {
                // Non-network failures, and network failures with an inactive enrollment, keep the
                // enrollment next to the message.
                ErrorState(
                    ErrorMessages.messageFor(cause),
                    enrollment,
                )
            }
    }
}
