package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import android.app.Activity
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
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
    val uiState = viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("El dispositivo no está activado", style = MaterialTheme.typography.titleLarge)
        if (uiState.value.session == null) {
            val email = remember { mutableStateOf<Any?>("") }
            val password = remember { mutableStateOf<Any?>("") }
            OutlinedTextField(email.value as String, { email.value = it }, label = { Text("Email") }, singleLine = true)
            OutlinedTextField(
                password.value as String, { password.value = it }, label = { Text("Contraseña") },
                visualTransformation = PasswordVisualTransformation(), singleLine = true,
            )
            Button(FormAction(viewModel, password, email, 0), enabled = !uiState.value.loading) { Text("Entrar") }
        } else {
            val centerId = remember { mutableStateOf(uiState.value.centers.singleOrNull()?.id) }
            val mode = remember { mutableStateOf<String?>("CENTRAL") }
            val employeeId = remember { mutableStateOf<String?>(null) }
            val pin = remember { mutableStateOf("") }
            val name = remember { mutableStateOf("") }
            uiState.value.centers.forEach { center ->
                FilterChip(centerId.value == center.id, { centerId.value = center.id }, { Text(center.name) })
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(mode.value == "CENTRAL", { mode.value = "CENTRAL" }, { Text("Central") })
                FilterChip(mode.value == "EMPLEADO", { mode.value = "EMPLEADO" }, { Text("Empleado") })
            }
            if (mode.value == "EMPLEADO") {
                uiState.value.enrollmentEmployees.forEach { employee ->
                    FilterChip(employeeId.value == employee.id, { employeeId.value = employee.id }, { Text(employee.name) })
                }
                OutlinedTextField(
                    pin.value, { pin.value = it.filter(Char::isDigit).take(4) }, label = { Text("PIN") },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true,
                )
            }
            OutlinedTextField(name.value, { name.value = it }, label = { Text("Nombre del terminal") }, singleLine = true)
            Button(
                PinSubmitAction(uiState, centerId, viewModel, onAction, pin, name, mode, employeeId),
                enabled = !uiState.value.loading,
            ) { Text("Activar dispositivo") }
            TextButton({
                viewModel.admin.signOut()
                viewModel.uiState.value = viewModel.uiState.value.copy(session = null)
            }) { Text("Cancelar y cerrar sesión") }
        }
        uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** The terminal: the employee grid, the PIN dialog and the device's status. */
@Composable
fun TerminalContent(terminal: ClockViewModel, terminalActions: () -> Unit, timer: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("InosClock", style = MaterialTheme.typography.headlineMedium)
    }
}

/**
 * An admin page: the page [content] under the admin session. The window is secure while it shows,
 * any touch restarts the inactivity timer, and without a session the app returns to the terminal.
 */
fun AdminScreen(navController: NavHostController, viewModel: TerminalViewModel2, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val state = viewModel.uiState.collectAsState().value
        val activity = LocalContext.current as? Activity
        DisposableEffect(activity) { SecureWindowEffect(true, activity).invoke(this) }
        LaunchedEffect(state.session, state.restoringSession) {
            if (state.session == null && !state.restoringSession) navController.navigate("terminal") { popUpTo(0) }
        }
        Box(
            Modifier.fillMaxSize().pointerInput(viewModel) {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial)
                        viewModel.restartTimer()
                    }
                }
            },
        ) { content.invoke(currentComposer, 0) }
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
            7 -> AdminHome(navController as NavHostController, viewModel as TerminalViewModel2)
            3 -> DevicePage(viewModel as TerminalViewModel2)
            1 -> SettingsPage(viewModel as TerminalViewModel2)
            else -> Text("Administración", style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** J4: the admin home, one tile per admin page, and the sign-out. */
@Composable
private fun AdminHome(navController: NavHostController, viewModel: TerminalViewModel2) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Administración", style = MaterialTheme.typography.headlineMedium)
        // Ordinals of ResetSectionAction: 0 settings, 1 punches, 2 employees, 3 device, 4 hours.
        listOf(2 to "Empleados", 1 to "Fichajes", 4 to "Horas", 3 to "Dispositivo", 0 to "Ajustes").forEach { (ordinal, label) ->
            ElevatedCard(ResetSectionAction(ordinal, navController, viewModel), Modifier.fillMaxWidth()) {
                Text(label, Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        TextButton(viewModel::logout) { Text("Cerrar sesión") }
    }
}

/** A label and its value on one line. */
@Composable
fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** An error message with a button that dismisses it. */
@Composable
fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
        TextButton(onDismiss, content = closeButtonContent)
    }
}

/** J8: the device's enrollment, and its rename. */
@Composable
private fun DevicePage(viewModel: TerminalViewModel2) {
    val state = viewModel.uiState.collectAsState().value
    val enrollment = state.enrollment
    val name = remember { mutableStateOf(enrollment?.deviceName.orEmpty()) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Dispositivo", style = MaterialTheme.typography.headlineMedium)
        InfoRow("Tablet ID", enrollment?.tabletId ?: "")
        InfoRow("Empresa", enrollment?.companyName ?: "")
        InfoRow("Centro", enrollment?.centerName ?: "")
        InfoRow("Zona horaria", enrollment?.centerZoneId ?: "")
        InfoRow("Activo", if (enrollment != null && enrollment.active) "Sí" else "No")
        InfoRow("Versión", "1.1")
        InfoRow("Fichajes pendientes", state.pending.toString())
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Nombre del terminal") }, singleLine = true)
        Button(DeviceActionCallback(viewModel, name, 0), enabled = !state.loading, content = saveNameButtonContent)
        state.error?.let { ErrorBanner(it, viewModel::clearError) }
    }
}

/** J9: theme, automatic sync, sync now, automatic punches and the privacy policy. */
@Composable
private fun SettingsPage(viewModel: TerminalViewModel2) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val confirmSyncOff = remember { mutableStateOf<Any?>(false) }
    Column(Modifier.fillMaxSize().padding(20.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Ajustes", style = MaterialTheme.typography.headlineMedium)
        Text("Tema", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(!state.settings.darkTheme, ViewModelActions(viewModel, 1), { Text("Claro") })
            FilterChip(state.settings.darkTheme, ViewModelActions(viewModel, 2), { Text("Oscuro") })
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Sincronización automática")
            Switch(state.settings.autoSync, InputChangeHandler(viewModel, confirmSyncOff, 0))
        }
        Button(viewModel::syncNow, enabled = !state.loading, content = syncNowButtonContent)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Entradas y salidas automáticas")
            Switch(state.settings.autoClock, { enabled ->
                if (enabled && !context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()) {
                    context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName)))
                } else {
                    viewModel.setAutoClock(enabled)
                }
            })
        }
        TextButton({
            viewModel.onPrivacyPolicyClicked()
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://attendance.example/politica-privacidad")))
            } catch (_: ActivityNotFoundException) {
                viewModel.showError("No se pudo abrir el navegador. Instale o habilite un navegador e inténtelo de nuevo.")
            }
        }, content = openPrivacyPolicyButtonContent)
        state.error?.let { ErrorBanner(it, viewModel::clearError) }
    }
    if (confirmSyncOff.value == true) {
        AlertDialog(
            onDismissRequest = { confirmSyncOff.value = false },
            title = { Text("Desactivar sincronización automática") },
            text = { Text("Los fichajes se guardarán en el dispositivo, pero no se enviarán a la base de datos hasta volver a activar la sincronización o pulsar «Sincronizar ahora». ¿Continuar?") },
            confirmButton = { TextButton(DeviceActionCallback(viewModel, confirmSyncOff, 2), content = deactivateButtonContent) },
            dismissButton = { TextButton({ confirmSyncOff.value = false }, content = cancelButtonContent) },
        )
    }
}
