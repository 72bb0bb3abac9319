package app.attendance3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PinSubmitAction(
    private val employeesState: State<AdminUiState>,
    private val selectedIdState: MutableState<String?>,
    private val viewModel: AdminViewModel,
    private val onSuccess: () -> Unit,
    private val pinState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val locationState: MutableState<String?>,
    private val noteState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // With no selected id or no matching centre, this returns early and leaves the PIN in
        // place.
        val center =
            employeesState.value.centers.firstOrNull { it.id == selectedIdState.value } ?: return
        val pin = pinState.value
        // The field is cleared before the task starts; the task receives the local copy.
        pinState.value = ""
        val name = nameState.value
        // CENTRAL when no mode is chosen
        val mode = locationState.value ?: "CENTRAL"
        val employeeId = noteState.value
        viewModel.launchTask(
            DeviceLinkCoroutine(viewModel, name, center, mode, employeeId, pin, onSuccess)
        )
    }
}
