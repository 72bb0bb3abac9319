package app.attendance3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SetupSubmitAction(
    private val uiState: State<AdminUiState>,
    private val centerIdState: MutableState<String?>,
    private val viewModel: AdminViewModel,
    private val onSuccess: () -> Unit,
    private val pinState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val modeState: MutableState<String?>,
    private val employeeIdState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // With no centre id or no matching centre, this returns early and leaves the PIN in
        // place.
        val center =
            uiState.value.centers.firstOrNull { it.id == centerIdState.value } ?: return
        val pin = pinState.value
        // The field is cleared before the task starts; the task receives the local copy.
        pinState.value = ""
        val name = nameState.value
        // CENTRAL when no mode is chosen
        val mode = modeState.value ?: "CENTRAL"
        val employeeId = employeeIdState.value
        viewModel.launchTask(
            DeviceLinkCoroutine(viewModel, name, center, mode, employeeId, pin, onSuccess)
        )
    }
}
