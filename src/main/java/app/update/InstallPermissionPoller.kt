/*
 * Runs one step of an app update, chosen by an integer kind, and writes the busy flag, progress
 * and error messages into the view model's state flow. Kind 1 first runs a nested kind-0 poller
 * that prepares the update under a timeout. It then either flags that install permission is
 * missing or opens the installer. Kind 2 opens the installer directly. Kinds 1 and 2 set
 * inProgress before they start, clear it in finally, and rethrow cancellation.
 */
package app.update

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class InstallPermissionPoller(
    private val kind: Int,
    private val viewModel: UpdateViewModel,
    private val info: ExpectedUpdateInfo,
) {
    /**
     * Any kind other than 1 or 2 only prepares the update and reports its progress.
     */
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                viewModel.state.value = viewModel.state.value.copy(inProgress = true, error = null)
                try {
                    viewModel.runInstaller(info)
                } catch (error: CancellationException) {
                    // Catching Exception would otherwise swallow cancellation and turn it into an
                    // error message.
                    throw error
                } catch (error: Exception) {
                    viewModel.state.value = viewModel.state.value.copy(
                        error = "No se pudo abrir el instalador oficial. Vuelva a intentar la actualización.",
                    )
                } finally {
                    // Runs on success, failure and cancellation; only inProgress changes, so a message
                    // set above is kept.
                    viewModel.state.value = viewModel.state.value.copy(inProgress = false)
                }
            }

            1 -> {
                // The permission flag is cleared first, so it is set again only if the check below
                // still fails on this attempt.
                viewModel.state.value = viewModel.state.value.copy(inProgress = true, error = null, needsInstallPermission = false)
                try {
                    // Prepare the update within a 15-minute budget; running out of it is a failure to prepare.
                    withTimeoutOrNull(900_000L) {
                        // Kind 0 takes the prepare-only branch.
                        InstallPermissionPoller(0, viewModel, info).run(this)
                    } ?: throw TimeoutException()
                    // A false result sets needsInstallPermission, which makes confirm send the
                    // settings intent instead of starting another update.
                    if (!viewModel.distribution.context.packageManager.canRequestPackageInstalls()) {
                        viewModel.state.value = viewModel.state.value.copy(needsInstallPermission = true)
                    } else {
                        viewModel.runInstaller(info)
                    }
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    // Timeouts, preparation failures and installer failures all end here with the
                    // same message.
                    viewModel.state.value = viewModel.state.value.copy(
                        error = "No se pudo preparar una actualización segura. Compruebe la conexión y vuelva a intentarlo.",
                    )
                } finally {
                    viewModel.state.value = viewModel.state.value.copy(inProgress = false)
                }
            }

            else -> {
                withContext(Dispatchers.IO) {
                    // The progress callback is invoked from the IO dispatcher and writes each
                    // value straight into the state flow.
                    viewModel.distribution.prepareUpdate(info) { progress ->
                        viewModel.state.value = viewModel.state.value.copy(progress = progress)
                    }
                }
            }
        }
    }
}
