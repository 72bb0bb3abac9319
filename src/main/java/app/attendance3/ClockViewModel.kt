/*
 * Holds a clock-in terminal's screen state: the selected employee, the typed PIN, a busy flag and
 * a short-lived message, merged with repository and connectivity flows into one UI state.
 * registerStamp checks that state and hands the punch to StampRegistration, which reads and writes
 * this view model's flows and clears busyState when it finishes. Each message shown through
 * showError schedules a reset five seconds later via stampJob, and the other entry points cancel
 * that job.
 */
package app.attendance3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance2.ClockInLocation
import app.repository.ClockRepository
import app.repository.DeviceRepository
import app.util.ConnectivityMonitor
import app.punch.error.PunchType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ClockViewModel(
    val clock: ClockRepository,
    val terminal: DeviceRepository,
    connectivity: ConnectivityMonitor,
    val location: ClockInLocation,
) : ViewModel() {
    /**
     * Null means no employee is selected; flatMapLatest below switches the status stream whenever
     * this changes.
     */
    val employeeIdState = MutableStateFlow<String?>(null)
    val pinState = MutableStateFlow("")
    val busyState = MutableStateFlow(false)
    val messageState = MutableStateFlow<String?>(null)
    /**
     * Holds the pending delayed reset, so cancelling it stops an old timer from clearing a newer
     * selection.
     */
    var stampJob: Job? = null

    /**
     * Collects only while observed, stopping 5 seconds after the last subscriber leaves; until the
     * first combined value arrives, readers get the initial state below.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<TerminalUiState> = combine(
        clock.observeEmployees(),
        employeeIdState,
        pinState,
        busyState,
        messageState,
        connectivity.online,
        clock.observePendingCount(),
        terminal.deviceFlow,
        // Restarts for every newly selected employee.
        employeeIdState.flatMapLatest { employeeId -> clock.observeEmployeeStatus(employeeId) },
    ) { values -> TerminalUiState.from(values) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TerminalUiState(emptyList(), null, 0, false, null, false, 0, null, false, false),
        )

    fun reset() {
        employeeIdState.value = null
        pinState.value = ""
        stampJob?.cancel()
        messageState.value = null
    }

    fun onEmployeeIdEntered(employeeId: String) {
        // The selection is frozen while a punch is running, so StampRegistration acts on the
        // employee that was checked.
        if (busyState.value) return
        employeeIdState.value = employeeId
        pinState.value = ""
        stampJob?.cancel()
        messageState.value = null
    }

    /**
     * Every message, success or error, replaces the current one and restarts the 5 second
     * countdown to reset.
     */
    fun showError(message: String) {
        stampJob?.cancel()
        messageState.value = message
        stampJob = viewModelScope.launch {
            delay(5_000)
            reset()
        }
    }

    fun registerStamp(type: PunchType) {
        val employeeId = employeeIdState.value ?: return
        if (pinState.value.length != 4 || busyState.value) return
        // If the latest combined state still belongs to a previous employee, the punch is refused
        // rather than checked against the wrong status.
        val snapshot = uiState.value
        if (snapshot.selectedId != employeeId) return
        if (type == PunchType.ENTRADA && !snapshot.canClockIn) return
        if (type == PunchType.SALIDA && !snapshot.canClockOut) return
        // Copying the PIN lets the field clear at once and the array be wiped after the punch;
        // setting busyState before launching makes repeated taps return at the check above.
        val pinDigits = pinState.value.toCharArray()
        pinState.value = ""
        busyState.value = true
        viewModelScope.launch {
            StampRegistration(pinDigits, this@ClockViewModel, employeeId, type).run()
        }
    }
}
