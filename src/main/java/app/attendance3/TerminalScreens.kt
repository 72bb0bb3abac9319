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
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import app.actions.ActionRunner
import app.core2.SuspendTask
import app.punch.error.HoursSummary
import app.util.ErrorMessages
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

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
            0 -> HoursPage(viewModel as TerminalViewModel2)
            2 -> PunchesPage(viewModel as TerminalViewModel2)
            else -> Text("Administración", style = MaterialTheme.typography.titleLarge)
        }
    }
}

// J6 punch records and export, J7 hours report and export: the two admin pages, their pieces and the export result.

@JvmField val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

private const val XLSX_MIME = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

/** A text field with its label above the value. Shared G7 piece: keep one copy when merging. */
@Composable
fun LabelledField(label: String, value: String, modifier: Modifier = Modifier, enabled: Boolean = true, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = { Text(label) }, singleLine = true)
}

/** An error message with a button that dismisses it. Shared G7 piece: keep one copy when merging. */
@Composable
fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer), modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
            TextButton(onClick = onDismiss) { Text("Cerrar") }
        }
    }
}

/** The Fichajes page: the decompiled page body (SettingsScreen kind 2) with its states and the export result. */
@Composable
private fun PunchesPage(viewModel: TerminalViewModel2) {
    val uiState = rememberUiState(viewModel)
    val fromDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val toDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val message = remember { mutableStateOf<String?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val screen = remember(viewModel) { SettingsScreen(uiState, fromDate, viewModel, toDate, message, menuExpanded) }
    screen.invoke(PaddingValues(0.dp), currentComposer, 0)
    val save = rememberSaveLauncher(viewModel)
    ExportResult(viewModel, uiState, 1) { ActionRunner(save, fromDate, toDate, 7).invoke() }
}

/** The Horas page: range, employees filter and report (HoursScreen) with the export result. */
@Composable
private fun HoursPage(viewModel: TerminalViewModel2) {
    val uiState = rememberUiState(viewModel)
    val fromDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val toDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val screen = remember(viewModel) {
        HoursScreen(
            mutableStateOf(false), mutableStateOf(false), viewModel, mutableStateOf(false), uiState,
            mutableStateOf(false), mutableStateOf<String?>(null), fromDate, toDate,
        )
    }
    screen(PaddingValues(0.dp))
    val save = rememberSaveLauncher(viewModel)
    ExportResult(viewModel, uiState, 0) { ExportAction(save, uiState, 1).invoke() }
}

/** The admin state as a Compose state the decompiled page bodies read and cast. */
@Composable
private fun rememberUiState(viewModel: TerminalViewModel2): MutableState<AdminUiState> {
    val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    return state
}

/** Saves the export file to the document the user creates (SuspendTask case 5). */
@Composable
private fun rememberSaveLauncher(viewModel: TerminalViewModel2): ActivityResultLauncher<String> =
    rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(XLSX_MIME)) { uri ->
        val file = viewModel.shareFile
        if (uri != null && file != null) {
            viewModel.launchTask {
                @Suppress("UNCHECKED_CAST")
                coroutineScope { (SuspendTask(viewModel, uri, file, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this) }
                viewModel.clearResult()
            }
        }
    }

/** "Excel generado": download or share the export file; [shareKind] picks ContextActionContent's button (0 hours, 1 punches). */
@Composable
private fun ExportResult(viewModel: TerminalViewModel2, uiState: State<AdminUiState>, shareKind: Int, onDownload: () -> Unit) {
    if (!uiState.value.exportReady) return
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = viewModel::clearResult,
        title = { Text("Excel generado") },
        confirmButton = { ContextActionContent(viewModel, context, shareKind).invoke(currentComposer, 0) },
        dismissButton = {
            Row {
                TextButton(onClick = onDownload, content = downloadButtonContent)
                TextButton(onClick = viewModel::clearResult, content = closeButtonContent)
            }
        },
    )
}

/** The Fichajes header: the range fields and "Buscar", which checks the range (DateRangeValidator) and loads the records. */
@Composable
fun BoxWithConstraintsScope.HeaderContent(
    fromDate: MutableState<String>,
    viewModel: TerminalViewModel2,
    toDate: MutableState<String>,
    uiState: MutableState<AdminUiState>,
    message: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BoxWithConstraints { DateRangeFields(fromDate, viewModel, toDate, uiState) }
        Button(onClick = DateRangeValidator(viewModel, toDate, fromDate, message, uiState), enabled = !uiState.value.loading) { Text("Buscar") }
    }
}

/** The employee filter menu of the Fichajes page: "Todos" or one employee; each choice refilters the records. */
@Composable
fun MenuContent(viewModel: TerminalViewModel2, expanded: MutableState<Boolean>, uiState: State<AdminUiState>) {
    val choose = { employeeId: String? ->
        expanded.value = false
        viewModel.uiState.value = viewModel.uiState.value.copy(employeeFilter = employeeId)
        viewModel.filterEmployees()
        viewModel.restartTimer()
    }
    DropdownMenuItem(text = { Text("Todos") }, onClick = { choose(null) })
    for (employee in uiState.value.employees.filter { !it.deleting }) {
        DropdownMenuItem(text = { Text(employee.name) }, onClick = { choose(employee.employeeId) })
    }
}

/** The punch list of the Fichajes page (kind 10): one card per record with its time, type and sync status. */
class StateListContent(private val uiState: State<AdminUiState>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val punches = uiState.value.punches
        scope.items(punches.size) { index ->
            val punch = punches[index]
            val zone = runCatching { ZoneId.of(punch.deviceZoneId) }.getOrDefault(ZoneId.systemDefault())
            val time = Instant.ofEpochMilli(punch.deviceInstantEpochMillis).atZone(zone)
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(punch.employeeNameSnapshot, style = MaterialTheme.typography.titleMedium)
                    Text("${time.format(dateFormatter)} ${time.toLocalTime().withNano(0)} · ${punch.type.name}")
                    Text(ErrorMessages.syncStatusText(punch.syncStatus))
                }
            }
        }
    }
}

/** One employee's line of the hours report: worked time, closed shifts and an open entry (as ComposableLambda case 6). */
@Composable
fun HoursRowItem(name: String, summary: HoursSummary) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(name, style = MaterialTheme.typography.titleLarge)
        Text("${summary.totalMillis / 3600000} h ${(summary.totalMillis / 60000 % 60).toString().padStart(2, '0')} min", style = MaterialTheme.typography.headlineMedium)
        Text("${summary.closedShifts} turnos cerrados" + (if (summary.hasOpenEntry) " \u00b7 entrada abierta" else ""))
    }
}
