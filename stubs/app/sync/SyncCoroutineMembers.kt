// Stand-in for the members SyncCoroutine's case bodies read on app classes that lack them (AutoExitRestoreReceiver.recovery, AdminUiState.repository and state).
package app.sync

import app.attendance3.AdminScreenState
import app.attendance3.AdminUiState
import com.elnetix.inosclock.sync.AutoExitRestoreReceiver
import kotlinx.coroutines.flow.MutableStateFlow

val AutoExitRestoreReceiver.recovery: AutoExitRecovery
    get() = throw UnsupportedOperationException()

val AdminUiState.repository: AdminRepository
    get() = throw UnsupportedOperationException()

val AdminUiState.state: MutableStateFlow<AdminScreenState>
    get() = throw UnsupportedOperationException()

class AutoExitRecovery {
    fun restore(): Unit = throw UnsupportedOperationException()
}

class AdminRepository {
    lateinit var source: AdminSource
}

class AdminSource {
    fun reload(): Unit = throw UnsupportedOperationException()
}
