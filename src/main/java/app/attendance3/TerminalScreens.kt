package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.punch.error.PunchType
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

// J3 Clock in/out at the terminal

/** The terminal: the logo, the sync state and the admin sign-in, the message, the employee grid and the PIN dialog of the selected employee. */
@Composable
fun TerminalContent(terminal: ClockViewModel, terminalActions: () -> Unit, timer: () -> Unit) {
    val state by terminal.uiState.collectAsState()
    val selected = state.employees.firstOrNull { it.employeeId == state.selectedId }
    val device = state.device
    val employeeMode = device?.mode == "EMPLEADO"
    // EMPLEADO: the device's employee is selected again whenever the selection is cleared (SuspendWork k else).
    LaunchedEffect(device?.employeeId, state.selectedId) {
        val employeeId = device?.employeeId
        if (employeeMode && employeeId != null && state.selectedId == null) terminal.onEmployeeIdEntered(employeeId)
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppLogo(Modifier.height(48.dp))
                Spacer(Modifier.weight(1f))
                SyncIndicatorContent(state.online, state.pending)
                TextButton(onClick = { timer(); terminalActions() }) {
                    Icon(Icons.AutoMirrored.Filled.Login, contentDescription = null)
                    Text(" Iniciar sesión")
                }
            }
            // With the PIN dialog open, the dialog shows the message.
            val message = state.message
            if (employeeMode) {
                EmployeePinCard(terminal, state, selected?.name.orEmpty())
            } else if (selected == null && message != null) Text(message, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
            if (!employeeMode) BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
                // Rows of cards (DayScheduleCards) as wide as 220dp fit, 136dp high.
                val columns = ((maxWidth.value + 12f) / (220f + 12f)).toInt().coerceIn(1, maxOf(1, state.employees.size))
                val rows = ArrayList(state.employees.chunked(columns))
                val layout = EmployeeGridLayout(136f, columns, rows.size)
                val onClick = terminal::onEmployeeIdEntered
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(rows.size) { index -> DayScheduleCards(rows, layout, onClick).invoke(this, index, currentComposer, 0) }
                }
            }
        }
        if (selected != null && !employeeMode) {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f)))
            PinDialogContent(selected.name, state, terminal, 0).invoke(currentComposer, 0)
        }
    }
}

/**
 * The PIN card of a device linked to one employee: a punch needs the precise location, asked for when missing
 * (LocationPermissionHandler, then the request as ExportAction k0 sends it and the result as ActionClosure k else reads it).
 */
@Composable
private fun EmployeePinCard(terminal: ClockViewModel, state: TerminalUiState, name: String) {
    val context = LocalContext.current
    val pendingType = remember { mutableStateOf<PunchType?>(null) }
    val requestPermission = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        val type = pendingType.value
        pendingType.value = null
        if (grants[Manifest.permission.ACCESS_FINE_LOCATION] == true && type != null) {
            terminal.registerStamp(type)
        } else {
            terminal.showError("Permita la ubicaci\u00f3n precisa para registrar el fichaje")
        }
    }
    if (requestPermission.value) {
        SideEffect {
            requestPermission.value = false
            launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
    val submit = remember(terminal) { LocationPermissionHandler(context, terminal, pendingType, requestPermission) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(name, style = MaterialTheme.typography.titleLarge)
            Text("Introduzca su PIN", style = MaterialTheme.typography.bodyLarge)
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            PinKeypadContent(state, terminal, submit)
        }
    }
}

/** The box content of the PIN dialog: a card holding the dialog's column ([PinDialogContent] of the same kind). */
class MenuContentLambda(
    private val title: String,
    private val state: TerminalUiState,
    private val viewModel: ClockViewModel,
    private val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Card(Modifier.widthIn(max = 420.dp).padding(24.dp)) {
            PinDialogContent(title, state, viewModel, kind).invoke(currentComposer, 0)
        }
    }
}

/** The PIN keypad under the PIN dots, and the ENTRADA and SALIDA buttons that hand the punch type to [onSubmit]. */
fun PinKeypad(state: TerminalUiState, viewModel: ClockViewModel, onSubmit: (PunchType) -> Unit, flag: Boolean, composer: Composer, changed: Int, default: Int) =
    runComposable(composer, changed) { PinKeypadContent(state, viewModel, onSubmit) }

@Composable
private fun PinKeypadContent(state: TerminalUiState, viewModel: ClockViewModel, onSubmit: (PunchType) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("●".repeat(state.pinLength) + "○".repeat(4 - state.pinLength), style = MaterialTheme.typography.headlineMedium)
        for (keys in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("C", "0", "\u232b"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (key in keys) {
                    OutlinedButton(onClick = { pinKey(key, viewModel) }, modifier = Modifier.size(72.dp, 56.dp)) { Text(key) }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = { onSubmit(PunchType.ENTRADA) }, enabled = state.canClockIn && !state.busy) { Text("ENTRADA") }
            Button(onClick = { onSubmit(PunchType.SALIDA) }, enabled = state.canClockOut && !state.busy) { Text("SALIDA") }
        }
    }
}

/** A keypad key, as DispatchTask k20 handles it: "⌫" drops the last digit, "C" clears, a digit is added while no punch is running and the PIN is shorter than 4. */
private fun pinKey(key: String, viewModel: ClockViewModel) {
    if (viewModel.busyState.value) return
    val pin = viewModel.pinState
    when (key) {
        "\u232b" -> pin.value = pin.value.dropLast(1)
        "C" -> pin.value = ""
        else -> if (pin.value.length < 4) pin.value = pin.value + key.toInt()
    }
}

/** Whether the device is online and how many punches wait to be sent. */
fun SyncIndicator(online: Boolean, pending: Int, composer: Composer, changed: Int) =
    runComposable(composer, changed) { SyncIndicatorContent(online, pending) }

@Composable
private fun SyncIndicatorContent(online: Boolean, pending: Int) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.size(10.dp).background(if (online) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error, CircleShape))
        Text(if (online) "En línea" else "Sin conexión", style = MaterialTheme.typography.bodyMedium)
        if (pending > 0) Text("Pendientes: $pending", style = MaterialTheme.typography.bodyMedium)
    }
}

/** The app's logo: a clock face. */
fun Logo(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    runComposable(composer, changed) { AppLogo(if (default and 1 != 0 || modifier == null) Modifier else modifier) }

@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier.aspectRatio(1f, matchHeightConstraintsFirst = true)) {
        val stroke = size.minDimension / 12f
        drawCircle(color, radius = size.minDimension / 2f - stroke / 2f, style = Stroke(stroke))
        drawLine(color, center, center.copy(y = size.height * 0.22f), stroke)
        drawLine(color, center, center.copy(x = size.width * 0.72f), stroke)
    }
}
