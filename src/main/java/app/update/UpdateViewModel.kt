package app.update

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core2.DispatchTask
import app.storage.ServiceLocator

class UpdateViewModel(
    val context: ServiceLocator,
    val distribution: ApkUpdateVerifier,
) : ViewModel() {
    var job: Job? = null
    val state = MutableStateFlow(UpdateState())
    val stateFlow: StateFlow<UpdateState> = state.asStateFlow()
    /**
     * Installer and settings intents. Buffered so the send in runInstaller does not wait for a
     * collector; each intent reaches only one collector.
     */
    private val channel = Channel<Intent>(Channel.BUFFERED)
    val settingsRequests: Flow<Intent> = channel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The address of the update info is a setting; without it there is no check.
            val address = System.getProperty(UPDATE_URL) ?: return@launch
            val info = try {
                withContext(Dispatchers.IO) { parseUpdateInfo(URL(address).readText()) }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Unreachable or malformed info shows no dialog.
                return@launch
            }
            val installed = context.appContext.packageManager
                .getPackageInfo(context.appContext.packageName, 0).longVersionCode
            if (info.versionCode > installed) {
                state.value = state.value.copy(updateInfo = info)
            }
        }
    }

    /** "Actualizar", or "Abrir ajustes" while installing from this app is not allowed. */
    fun confirm() {
        if (state.value.needsInstallPermission) {
            channel.trySend(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + context.appContext.packageName)
                )
            )
        } else {
            DispatchTask(1, this, stateFlow).invoke()
        }
    }

    suspend fun downloadAndInstall(info: ExpectedUpdateInfo) = coroutineScope {
        InstallPermissionPoller(1, this@UpdateViewModel, info).run(this)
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

    companion object {
        /** System property with the address of the update info (JSON). */
        const val UPDATE_URL = "update.url"

        /** System property with the server allowed for downloads (scheme, host and port). */
        const val UPDATE_ORIGIN = "update.origin"
    }
}
