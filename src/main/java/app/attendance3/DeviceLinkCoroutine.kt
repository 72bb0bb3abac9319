/*
 * Links this terminal to a company centre, with a device name, mode and optional employee. It then
 * syncs, signs the admin out and calls onSuccess. Every failed check throws
 * IllegalArgumentException before anything is registered, so a failure leaves the enrollment as it
 * was.
 */
package app.attendance3

import app.domain.Center
import kotlinx.coroutines.flow.first

class DeviceLinkCoroutine(
    private val viewModel: AdminViewModel,
    private val deviceName: String,
    private val center: Center,
    private val mode: String,
    private val employeeId: String?,
    private val pinText: String,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        // An admin session is required; without one this throws before any check.
        val session = viewModel.uiState.value.session ?: throw IllegalArgumentException("Required value was null.")
        val cached = viewModel.deviceSync.deviceFlow.first()
        if (deviceName.isBlank()) {
            throw IllegalArgumentException("El nombre del dispositivo es obligatorio")
        }
        // No cached device, or one matching company, centre, trimmed name, mode and employee,
        // counts as unchanged. Employee must be null outside EMPLEADO mode.
        val unchanged = cached == null ||
            (cached.companyId == session.companyId && cached.centerId == center.id && cached.deviceName == deviceName.trim() && cached.mode == mode && cached.employeeId == (if (mode == "EMPLEADO") employeeId else null))
        // Relinking, for example to another centre, is blocked while any punch is pending, since
        // those punches would follow the new link.
        if (!unchanged && viewModel.punches.observePendingCount().first() != 0) {
            throw IllegalArgumentException("Sincronice los fichajes pendientes antes de vincular este dispositivo a otra empresa, centro o empleado")
        }
        if (mode == "EMPLEADO") {
            val pin = pinText.toCharArray()
            // The PIN buffer is wiped whether or not verification succeeds.
            try {
                val employeeId = employeeId
                // A null employee in EMPLEADO mode fails the same way as a wrong PIN.
                if (employeeId == null || !viewModel.admin.verifyPin(session.companyId, employeeId, pin)) {
                    throw IllegalArgumentException("Nombre o PIN incorrecto")
                }
            } finally {
                pin.fill('\u0000')
            }
        }
        // Registration and sync use the same terminal uid, so the device written is the one then
        // pulled back.
        val terminalUid = viewModel.deviceSync.getOrCreateTerminalUid()
        viewModel.admin.registerDevice(
            terminalUid,
            session.companyId,
            center,
            deviceName,
            mode,
            employeeId
        )
        viewModel.deviceSync.syncDevice(terminalUid)
        // After a link the admin is signed out and the session cleared, so the admin screens need
        // a new login.
        viewModel.admin.signOut()
        viewModel.uiState.value = viewModel.uiState.value.copy(session = null)
        onSuccess()
    }
}
