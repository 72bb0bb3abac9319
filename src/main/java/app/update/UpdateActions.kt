package app.update

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Modo 0: vuelta de los ajustes de Android; si ya se permite instalar, lanza la descarga.
 * Otro modo: guarda el progreso de descarga recibido.
 */
class UpdateActions(
    private val viewModel: UpdateViewModel,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val stateFlow = viewModel.state
                val state = stateFlow.value
                if (state.updateInfo == null) return
                // If the user returns from settings without granting the permission, an error is
                // set and nothing is downloaded.
                if (!viewModel.context.appContext.packageManager.canRequestPackageInstalls()) {
                    stateFlow.value = state.copy(
                        error = "No se ha autorizado la instalación. " +
                            "Puede habilitarla en los ajustes de Android."
                    )
                    return
                }
                val info = state.updateInfo ?: return
                // Any previous reference held in job is replaced.
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.downloadAndInstall(info)
                }
            }
            else -> {
                // A value that is not a Float or null throws ClassCastException.
                viewModel.state.value = viewModel.state.value.copy(
                    progress = value as Float?
                )
            }
        }
    }
}
