package app.attendance3

import androidx.compose.runtime.MutableState

class PinSubmitAction(
    private val employeesState: MutableState<AdminUiState>,
    private val selectedIdState: MutableState<String?>,
    private val viewModel: AdminViewModel,
    private val onSuccess: () -> Unit,
    private val pinState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val locationState: MutableState<String?>,
    private val noteState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // With no selected id or no matching terminal, this returns early and leaves the PIN in
        // place.
        val employee =
            employeesState.value.terminals.firstOrNull { it.id == selectedIdState.value } ?: return
        val pin = pinState.value
        // The field is cleared before the task starts; the task receives the local copy.
        pinState.value = ""
        val name = nameState.value
        // Valeur par défaut quand aucun emplacement n'est choisi
        val city = locationState.value ?: "CENTRAL"
        val country = noteState.value
        viewModel.launchTask(
            DeviceLinkCoroutine(viewModel, name, employee, city, country, pin, onSuccess, null)
        )
    }
}
