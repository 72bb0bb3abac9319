package app.attendance3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.EmployeeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TerminalViewModel(
    val terminal: EmployeeRepository
) : ViewModel() {

    /**
     * Starts as Loading. loadData runs once from init, inside viewModelScope, so that work is
     * cancelled when the view model is cleared.
     */
    val mutableState = MutableStateFlow<ExportLoading>(ExportLoading.Loading)
    val state: StateFlow<ExportLoading> = mutableState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {

        viewModelScope.launch {
            AdminCoroutine(
                terminal = terminal,
                mutableState = mutableState
            )
        }

    }

}
