/*
 * Carries out one punch started by ClockViewModel.registerStamp: it reads the activated device,
 * fetches coordinates only in EMPLEADO mode and calls the repository punch. It reports the outcome
 * through showError, then zeroes the PIN array and clears busyState.
 */
package app.attendance3

import app.punch.error.PunchType
import app.util.ErrorMessages
import kotlinx.coroutines.flow.first

class StampRegistration(
    val pinDigits: CharArray,
    val viewModel: ClockViewModel,
    val employeeId: String,
    val stampType: PunchType,
) {
    suspend fun run() {
        runCatching {
            // A missing device throws inside runCatching, so it ends up in onFailure with a mapped
            // message.
            val device = viewModel.terminal.deviceFlow.first() ?: error("Dispositivo no activado")
            val coordinates = if (device.mode == "EMPLEADO") viewModel.location.getLocationCoordinates() else null
            viewModel.clock.punch(employeeId = employeeId, pin = pinDigits, type = stampType, location = coordinates)
        }
            .onSuccess {
                viewModel.showError(
                    "${if (stampType == PunchType.ENTRADA) "Entrada" else "Salida"} registrada correctamente" +
                        if (viewModel.uiState.value.online) "" else ". Guardada en la tablet; se sincronizará automáticamente.",
                )
                val device = viewModel.terminal.deviceFlow.first()
                // Outside EMPLEADO mode the selection clears right after success; in EMPLEADO mode
                // it stays until the 5 second reset.
                if (device?.mode != "EMPLEADO") viewModel.employeeIdState.value = null
            }
            .onFailure { error -> viewModel.showError(ErrorMessages.messageFor(error)) }
        // Clear the PIN from memory.
        pinDigits.fill('\u0000')
        viewModel.busyState.value = false
    }
}
