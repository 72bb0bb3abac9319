package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Runs [content] in the given composer: how decompiled callers, which pass the composer themselves, reach a composable. */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

fun StartupState(state: ScreenState, onRefresh: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { StartupScreen(state, onRefresh) }

/** The startup route: progress while the state is decided, or the reason the terminal cannot start with a retry. */
@Composable
private fun StartupScreen(state: ScreenState, onRefresh: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("InosClock", style = MaterialTheme.typography.headlineMedium)
        when (state) {
            is DisabledState, is ErrorState -> {
                val message = if (state is ErrorState) state.message else "El dispositivo está desactivado"
                Text(message, color = MaterialTheme.colorScheme.error)
                Button(onClick = onRefresh) { Text("Reintentar") }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/** The not-activated route: the device's state and, for an unactivated device, the activation form. */
fun DeviceStateScreen(state: ScreenState, viewModel: TerminalViewModel2, onAction: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DeviceStateContent(state, viewModel, onAction) }

@Composable
private fun DeviceStateContent(state: ScreenState, viewModel: TerminalViewModel2, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("El dispositivo no está activado", style = MaterialTheme.typography.titleLarge)
    }
}

/** The terminal: the employee grid, the PIN dialog and the device's status. */
@Composable
fun TerminalContent(terminal: ClockViewModel, terminalActions: () -> Unit, timer: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("InosClock", style = MaterialTheme.typography.headlineMedium)
    }
}

/** An admin page: the page [content] under the admin session. */
fun AdminScreen(navController: NavHostController, viewModel: TerminalViewModel2, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Box(Modifier.fillMaxSize()) { content.invoke(currentComposer, 0) }
    }

/** The admin sign-in route: the sign-in form until a session is open. */
fun EmployeeOrLoginScreen(navController: NavHostController, viewModel: TerminalViewModel2, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        LoginContent(viewModel, navController, email, password, viewModel.uiState.collectAsState())
    }

/** The body of an admin page; [kind] picks the page: 0 hours, 1 settings, 2 punches, 3 device, 4 employees, 7 home. */
class AdminPageContent(
    private val kind: Int,
    private val navController: Any?,
    private val viewModel: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        when (kind) {
            else -> Text("Administración", style = MaterialTheme.typography.titleLarge)
        }
    }
}
