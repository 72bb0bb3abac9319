package app.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.ServiceLocator

class UpdateViewModel(
    private val context: ServiceLocator?,
    val distribution: DeletionState,
) : ViewModel() {
    var job: Job? = null
    val state = MutableStateFlow(UpdateState())
    val stateFlow: StateFlow<UpdateState> = state.asStateFlow()
    /**
     * Buffered so the send in runInstaller does not wait for a collector; each event reaches only
     * one collector.
     */
    private val channel = Channel<Boolean>(Channel.BUFFERED)
    val events: Flow<Boolean> = channel.receiveAsFlow()

    init {
        viewModelScope.launch {
        }
    }

    suspend fun runInstaller(input: ExpectedUpdateInfo) {
        // If openInstaller throws, no event is sent and the state is not reset.
        channel.send(withContext(Dispatchers.IO) { distribution.openInstaller(input) })
        state.value = UpdateState()
    }

    fun cancelUpdate() {
        job?.cancel()
        state.value = UpdateState()
    }
}
