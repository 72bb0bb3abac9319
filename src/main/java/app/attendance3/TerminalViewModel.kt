/*
 * Exposes terminal screen state as a read-only StateFlow that starts at Loading. loadTerminal
 * fills it inside viewModelScope, first on construction and again on each loadData call.
 */
package app.attendance3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.firebase.DeviceSyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TerminalViewModel(
    val terminal: DeviceSyncRepository
) : ViewModel() {

    val mutableState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {

        // Each call launches a separate coroutine, and all of them are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            loadTerminal(
                terminal = terminal,
                uiState = mutableState
            )
        }

    }

}
