/*
 * The Compose screens of the attendance terminal and its admin area: startup, device activation,
 * the admin pages (home, device, settings, employees, punches, hours) and the clock-in terminal
 * with its PIN keypad. Functions that take a Composer and a changed mask are entry points for
 * callers that pass the composer themselves, and each forwards through runComposable to a private
 * composable. Pages read AdminViewModel.uiState or ClockViewModel.uiState as Compose state. They
 * send user actions back through view-model methods or through small action classes whose integer
 * kind picks their behaviour. Form values live in remembered MutableState holders, which are
 * handed to those action classes so they can read and reset them. AdminScreen wraps every admin
 * page: it returns to the terminal route once no session is open or being restored, and it
 * restarts the view model's timer on each pointer event.
 */
package app.attendance3

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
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
import app.local.EmployeeLocalEntity
import app.punch.error.PunchType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import app.attendance.EmployeeStatusCoroutine
import app.punch.error.EmployeeDetails
import app.punch.error.WorkPeriod
import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.State
import app.actions.ActionRunner
import app.core2.SuspendTask
import app.core2.DispatchTask
import app.storage.ActionLambda
import app.navigation.compose.ActionClosure
import app.punch.error.HoursSummary
import app.util.ErrorMessages
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [content] in the given composer: how callers that pass the composer themselves (the Java classes and lambda classes) reach a composable.
 * Only the force bit of [changed] carries over: its other bits describe the caller's parameters, and [content] has none.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/**
 * The caller supplies composer and changed; as runComposable keeps only the force bit,
 * StartupScreen's own parameters are compared by Compose as usual.
 */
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
        // Only DisabledState and ErrorState show a message and the retry button; every other
        // ScreenState shows a spinner, so a state that is still being decided never offers a
        // retry.
        when (state) {
            is DisabledState, is ErrorState -> {
                // An ErrorState carries its own text, while DisabledState has no message and falls
                // back to the fixed sentence.
                val message = if (state is ErrorState) state.message else "El dispositivo está desactivado"
                Text(message, color = MaterialTheme.colorScheme.error)
                // Retry only calls the caller's onRefresh; this screen changes no state itself and
                // stays on the spinner or the message until the caller passes a new ScreenState.
                Button(onClick = onRefresh) { Text("Reintentar") }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/** The not-activated route: the device's state and, for an unactivated device, the activation form. */
fun DeviceStateScreen(state: ScreenState, viewModel: AdminViewModel, onAction: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DeviceStateContent(state, viewModel, onAction) }

/**
 * Two stages keyed on uiState.session: without a session, the admin sign-in form; with one, the
 * activation form. The switch happens when the session becomes non-null, as signInAdmin does by
 * storing the session together with centers and enrollmentEmployees in one copy.
 */
@Composable
private fun DeviceStateContent(state: ScreenState, viewModel: AdminViewModel, onAction: () -> Unit) {
    // collectAsState subscribes while this content is composed, and each new AdminUiState
    // recomposes it, so the branch below follows the session and the loading flag as they change.
    val uiState = viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("El dispositivo no está activado", style = MaterialTheme.typography.titleLarge)
        // Each branch's remembered holders exist only while that branch is composed, so signing
        // out empties the activation choices and signing in empties the sign-in fields.
        if (uiState.value.session == null) {
            // The holders are typed Any? and cast back to String for the field; they go to
            // FormAction together with the view model, so both holders must keep holding String
            // values.
            val email = remember { mutableStateOf<Any?>("") }
            val password = remember { mutableStateOf<Any?>("") }
            OutlinedTextField(email.value as String, { email.value = it }, label = { Text("Email") }, singleLine = true)
            OutlinedTextField(
                password.value as String, { password.value = it }, label = { Text("Contraseña") },
                visualTransformation = PasswordVisualTransformation(), singleLine = true,
            )
            // FormAction kind 0 is the click handler and reads the two holders; the button is off
            // while uiState.loading is true.
            Button(FormAction(viewModel, password, email, 0), enabled = !uiState.value.loading) { Text("Entrar") }
        } else {
            // Preselects the center when exactly one exists: one center gives its id, while zero
            // or several give null from singleOrNull and leave every chip unselected. The remember
            // has no key, so a center list that changes later does not update this choice.
            val centerId = remember { mutableStateOf(uiState.value.centers.singleOrNull()?.id) }
            // The mode is compared as text; "EMPLEADO" is also the device mode TerminalContent
            // checks to show the single-employee PIN card.
            val mode = remember { mutableStateOf<String?>("CENTRAL") }
            val employeeId = remember { mutableStateOf<String?>(null) }
            val pin = remember { mutableStateOf("") }
            val name = remember { mutableStateOf("") }
            // One chip per center, marked when its id equals the chosen id; a tap replaces the
            // choice, so at most one center is selected.
            uiState.value.centers.forEach { center ->
                FilterChip(centerId.value == center.id, { centerId.value = center.id }, { Text(center.name) })
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(mode.value == "CENTRAL", { mode.value = "CENTRAL" }, { Text("Central") })
                FilterChip(mode.value == "EMPLEADO", { mode.value = "EMPLEADO" }, { Text("Empleado") })
            }
            // The employee chips and the PIN field appear only in EMPLEADO mode. Going back to
            // CENTRAL hides them but leaves employeeId and pin in their holders, which
            // SetupSubmitAction still receives.
            if (mode.value == "EMPLEADO") {
                uiState.value.enrollmentEmployees.forEach { employee ->
                    FilterChip(employeeId.value == employee.id, { employeeId.value = employee.id }, { Text(employee.name) })
                }
                // Input is reduced to its digits and then cut to four, so typing "12a345" leaves
                // "1234" and a pasted letter is dropped.
                OutlinedTextField(
                    pin.value, { pin.value = it.filter(Char::isDigit).take(4) }, label = { Text("PIN") },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true,
                )
            }
            OutlinedTextField(name.value, { name.value = it }, label = { Text("Nombre del terminal") }, singleLine = true)
            // SetupSubmitAction receives the collected state, every form holder and onAction,
            // which is the caller's callback. The button is off while loading.
            Button(
                SetupSubmitAction(uiState, centerId, viewModel, onAction, pin, name, mode, employeeId),
                enabled = !uiState.value.loading,
            ) { Text("Activar dispositivo") }
            // logout clears the session; the session check above then composes the sign-in form
            // again with empty fields.
            TextButton(viewModel::logout) { Text("Cancelar y cerrar sesión") }
        }
        // The error shows under both stages, so a failed sign-in and a failed activation report in
        // the same place.
        uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** An admin page: the page [content] under the admin session. */
fun AdminScreen(navController: NavHostController, viewModel: AdminViewModel, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // Reading .value during composition recomposes this wrapper on every state change, which
        // keeps the navigation effect's keys current.
        val state = viewModel.uiState.collectAsState().value
        // The as? cast gives null when the current context is not an Activity, and that null is
        // what SecureWindowEffect receives.
        val activity = LocalContext.current as? Activity
        // The effect runs SecureWindowEffect(true, activity) in the DisposableEffect scope and
        // uses what its invoke returns as the disposal result. A new activity disposes it and runs
        // it again.
        DisposableEffect(activity) { SecureWindowEffect(true, activity).invoke(this) }
        // Keyed on both values, so the check runs again when either changes. It navigates only
        // when there is no session and none is being restored, so a session that is still
        // restoring keeps the admin page. popUpTo(0) pops the back stack, so back does not lead
        // into the admin pages again.
        LaunchedEffect(state.session, state.restoringSession) {
            if (state.session == null && !state.restoringSession) navController.navigate("terminal") { popUpTo(0) }
        }
        Box(
            Modifier.fillMaxSize().pointerInput(viewModel) {
                // The loop runs until the pointerInput coroutine is cancelled, that is when the
                // page leaves composition or the viewModel key changes.
                awaitPointerEventScope {
                    while (true) {
                        // The Initial pass sees each event before the page's children, and because
                        // the event is not consumed, buttons and fields inside still get their
                        // taps.
                        awaitPointerEvent(PointerEventPass.Initial)
                        // Any touch anywhere on an admin page restarts the timer; signInAdmin
                        // restarts it once after sign-in as well.
                        viewModel.restartTimer()
                    }
                }
            },
        ) { content.invoke(currentComposer, 0) }
    }

/** The admin sign-in route: the sign-in form until a session is open. */
fun EmployeeOrLoginScreen(navController: NavHostController, viewModel: AdminViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // The fields are remembered without keys, so they keep their text across recompositions;
        // LoginContent gets the holders to read and write.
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
        // Kind decides the page; any kind not listed shows only the title.
        when (kind) {
            // Only kind 7 uses navController; the other pages get just the view model. A stored
            // value of the wrong type fails the cast with ClassCastException.
            7 -> AdminHome(navController as NavHostController, viewModel as AdminViewModel)
            3 -> DevicePage(viewModel as AdminViewModel)
            1 -> SettingsPage(viewModel as AdminViewModel)
            4 -> EmployeesPage(viewModel as AdminViewModel)
            0 -> HoursPage(viewModel as AdminViewModel)
            2 -> PunchesPage(viewModel as AdminViewModel)
            else -> Text("Administración", style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** The admin home, one tile per admin page, and the sign-out. */
@Composable
private fun AdminHome(navController: NavHostController, viewModel: AdminViewModel) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The tiles follow display order rather than section number, so each pair carries its
        // section number; the order is Empleados 2, Fichajes 1, Horas 4, Dispositivo 3, Ajustes 0.
        Text("Administración", style = MaterialTheme.typography.headlineMedium)
        // Sections of ResetSectionAction: 0 settings, 1 punches, 2 employees, 3 device, 4 hours.
        listOf(2 to "Empleados", 1 to "Fichajes", 4 to "Horas", 3 to "Dispositivo", 0 to "Ajustes").forEach { (section, label) ->
            ElevatedCard(ResetSectionAction(section, navController, viewModel), Modifier.fillMaxWidth()) {
                Text(label, Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        // Sign-out only clears the session; AdminScreen's effect then navigates to the terminal
        // once restoringSession is false as well.
        TextButton(viewModel::logout) { Text("Cerrar sesión") }
    }
}

/** A label and its value on one line. */
@Composable
fun InfoRow(label: String, value: String) {
    // SpaceBetween puts the label at the left edge and the value at the right edge of the full
    // width.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** An error message with a button that dismisses it. */
@Composable
fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets a long message take the remaining width and wrap, while the button keeps
        // its own width.
        Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
        // closeButtonContent is the same button content ExportResult uses for its close button.
        TextButton(onDismiss, content = closeButtonContent)
    }
}

/** The device's enrollment, and its rename. */
@Composable
private fun DevicePage(viewModel: AdminViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val enrollment = state.enrollment
    // The field starts from the enrollment's device name, or empty when there is no enrollment.
    // The remember has no key, so an enrollment that arrives later does not refill the field.
    val name = remember { mutableStateOf(enrollment?.deviceName.orEmpty()) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Dispositivo", style = MaterialTheme.typography.headlineMedium)
        // Without an enrollment every row shows an empty value instead of failing.
        InfoRow("Tablet ID", enrollment?.tabletId ?: "")
        InfoRow("Empresa", enrollment?.companyName ?: "")
        InfoRow("Centro", enrollment?.centerName ?: "")
        InfoRow("Zona horaria", enrollment?.centerZoneId ?: "")
        // "No" covers both a missing enrollment and an inactive one.
        InfoRow("Activo", if (enrollment != null && enrollment.active) "Sí" else "No")
        InfoRow("Versión", "1.1")
        // pending is the count StateCollector's kind 1 writes into the state.
        InfoRow("Fichajes pendientes", state.pending.toString())
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Nombre del terminal") }, singleLine = true)
        // AdminAction kind 0 saves the text in the name holder; the button is off while loading.
        Button(AdminAction(viewModel, name, 0), enabled = !state.loading, content = saveNameButtonContent)
        // Dismissing calls clearError, which removes the banner on the next state.
        state.error?.let { ErrorBanner(it, viewModel::clearError) }
    }
}

/** Theme, automatic sync, sync now, automatic punches and the privacy policy. */
@Composable
private fun SettingsPage(viewModel: AdminViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    // The holder is typed Any? because it is passed to InputChangeHandler and AdminAction; the
    // dialog test below compares it with == true, so any value other than true keeps the dialog
    // closed.
    val confirmSyncOff = remember { mutableStateOf<Any?>(false) }
    // The privacy link's message (ActionRunner's kind 6 writes it).
    val linkMessage = remember { mutableStateOf<Any?>(null) }
    // The launcher's result callback is empty; the launcher is only handed to ActionLambda kind 15
    // for the automatic punches switch.
    val exactAlarmsPage = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    Column(Modifier.fillMaxSize().padding(20.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Ajustes", style = MaterialTheme.typography.headlineMedium)
        Text("Tema", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Exactly one theme chip is marked, since darkTheme false marks Claro and true marks
            // Oscuro; ViewModelActions kinds 1 and 2 handle the taps.
            FilterChip(!state.settings.darkTheme, ViewModelActions(viewModel, 1), { Text("Claro") })
            FilterChip(state.settings.darkTheme, ViewModelActions(viewModel, 2), { Text("Oscuro") })
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Sincronización automática")
            // InputChangeHandler kind 0 receives the switch's new value together with
            // confirmSyncOff, the holder that opens the confirmation dialog below.
            Switch(state.settings.autoSync, InputChangeHandler(viewModel, confirmSyncOff, 0))
        }
        // Sync now is off while loading, like the other task buttons.
        Button(viewModel::syncNow, enabled = !state.loading, content = syncNowButtonContent)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Entradas y salidas automáticas")
            // The switch's new value goes to ActionLambda kind 15 along with the launcher and the
            // context, so the change is handled there.
            Switch(state.settings.autoClock, { ActionLambda(viewModel, exactAlarmsPage, context, 15).invoke(it) })
        }
        // ActionRunner kind 6 gets linkMessage, the holder the banner below reads.
        TextButton({ ActionRunner(viewModel, linkMessage, context, 6).invoke() }, content = openPrivacyPolicyButtonContent)
        (linkMessage.value as String?)?.let { ErrorBanner(it) { linkMessage.value = null } }
        // The view model's error gets its own banner, separate from the link message, so both can
        // show at once.
        state.error?.let { ErrorBanner(it, viewModel::clearError) }
    }
    // The dialog sits outside the scrolling Column, so it is composed over the page whenever the
    // holder is true.
    if (confirmSyncOff.value == true) {
        // Confirming goes to AdminAction kind 2 with the holder; dismissing or cancelling only
        // sets the holder to false and leaves the settings as they were.
        AlertDialog(
            onDismissRequest = { confirmSyncOff.value = false },
            title = { Text("Desactivar sincronización automática") },
            text = { Text("Los fichajes se guardarán en el dispositivo, pero no se enviarán a la base de datos hasta volver a activar la sincronización o pulsar «Sincronizar ahora». ¿Continuar?") },
            confirmButton = { TextButton(AdminAction(viewModel, confirmSyncOff, 2), content = deactivateButtonContent) },
            dismissButton = { TextButton({ confirmSyncOff.value = false }, content = cancelButtonContent) },
        )
    }
}

// Employee management

/** The employee page: the company's employees with edit, delete and active switch, the employee form and the confirmations. */
@Composable
private fun EmployeesPage(viewModel: AdminViewModel) {
    // The collected state drives the list, the loading locks and the deletion dialog below.
    val uiState = viewModel.uiState.collectAsState()
    // watchEmployees runs in the effect's coroutine, which is cancelled when the page leaves
    // composition or the viewModel changes.
    LaunchedEffect(viewModel) { viewModel.watchEmployees() }
    // The form is open for a new employee, or for the employee the edit button selected (DeferredAction mode 1).
    val adding = remember { mutableStateOf(false) }
    // The employee whose edit button was tapped, or null; a non-null value opens the form in edit
    // mode.
    val selected = remember { mutableStateOf<EmployeeLocalEntity?>(null) }
    // The employee whose switch was turned off, waiting for the deactivation to be confirmed.
    val deactivating = remember { mutableStateOf<Any?>(null) }
    // One snapshot of the state for this composition, so the list and the buttons agree on loading
    // and employees.
    val state = uiState.value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Empleados", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            // The error is cleared before the form opens because the form shows uiState.error, and
            // an old error would appear inside a fresh form.
            IconButton(onClick = { viewModel.clearError(); adding.value = true }, enabled = !state.loading) {
                Icon(Icons.Filled.Add, contentDescription = "Añadir empleado")
            }
        }
        // Shown above the list; the form and the deletion dialog show the same error inside
        // themselves.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // employeeId is the item key, so a row keeps its item state when the list reorders;
            // LazyColumn rejects two items with the same key.
            items(state.employees, key = { it.employeeId }) { employee ->
                EmployeeRow(employee, viewModel, selected, deactivating, state.loading)
            }
        }
    }
    // Copied to a local so the non-null check below can pass the employee on as
    // EmployeeLocalEntity.
    val editing = selected.value
    // The form opens for adding or for editing; onClose resets both flags, so closing after either
    // hides it.
    if (adding.value || editing != null) {
        EmployeeFormDialog(editing, viewModel) {
            adding.value = false
            selected.value = null
        }
    }
    (deactivating.value as? EmployeeLocalEntity)?.let { employee ->
        AlertDialog(
            onDismissRequest = { deactivating.value = null },
            title = { EmployeeDialogText(employee, 3).invoke(currentComposer, 0) },
            text = { EmployeeDialogText(employee, 4).invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = EmployeeAction(viewModel, employee, deactivating, 0)) { Text("Desactivar") } },
            dismissButton = { TextButton(onClick = { deactivating.value = null }) { Text("Cancelar") } },
        )
    }
    // The deletion dialog appears whenever the view model holds a pending deletion, whichever row
    // started it.
    state.deletion?.let { EmployeeDeletionDialog(it, viewModel, state) }
}

/** One employee of the list: name, status line, edit and delete buttons and the active switch; all disabled while a task runs. */
@Composable
private fun EmployeeRow(
    employee: EmployeeLocalEntity, viewModel: AdminViewModel, selected: MutableState<EmployeeLocalEntity?>,
    deactivating: MutableState<Any?>, loading: Boolean,
) {
    // The name and status lines come from EmployeeStatusText kinds 0 and 1.
    ListItem(
        headlineContent = { EmployeeStatusText(employee, 0).invoke(currentComposer, 0) },
        supportingContent = { EmployeeStatusText(employee, 1).invoke(currentComposer, 0) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Edit stores the employee in selected through DeferredAction; it is off while
                // loading and while this employee is being deleted.
                IconButton(onClick = DeferredAction(employee, selected), enabled = !loading && !employee.deleting) {
                    Icon(Icons.Filled.Edit, contentDescription = "Editar")
                }
                // Delete uses DeferredAction kind 2 with the view model; unlike edit and the
                // switch, it stays on while the employee is being deleted and is off only while
                // loading.
                IconButton(onClick = DeferredAction(viewModel, employee, 2), enabled = !loading) {
                    Icon(Icons.Filled.Delete, contentDescription = "Eliminar empleado", tint = MaterialTheme.colorScheme.error)
                }
                // Off asks for confirmation first; on reactivates at once.
                Switch(
                    checked = employee.active,
                    onCheckedChange = { on ->
                        if (on) viewModel.launchTask { EmployeeStatusCoroutine(viewModel, employee.employeeId, true, 1).run() }
                        else deactivating.value = employee
                    },
                    enabled = !loading && !employee.deleting,
                )
            }
        },
        modifier = Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    )
}

/** The create/edit form: starting values from EmployeeFieldInitializer and ShiftTimeText, fields in ScheduleForm, save in EmployeeFormScreen. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun EmployeeFormDialog(employee: EmployeeLocalEntity?, viewModel: AdminViewModel, onClose: () -> Unit) {
    // Every form holder is remembered with employee as key, so opening another employee or
    // switching between add and edit builds fresh values, while recompositions for the same
    // employee keep the edits. EmployeeFieldInitializer kinds 0 to 6 give name, active, surname1,
    // surname2, dni, workdayType and days; the casts are unchecked.
    val name = remember(employee) { EmployeeFieldInitializer(employee, 0).invoke() as MutableState<String> }
    val active = remember(employee) { EmployeeFieldInitializer(employee, 1).invoke() as MutableState<Boolean> }
    val surname1 = remember(employee) { EmployeeFieldInitializer(employee, 2).invoke() as MutableState<String> }
    val surname2 = remember(employee) { EmployeeFieldInitializer(employee, 3).invoke() as MutableState<String> }
    val dni = remember(employee) { EmployeeFieldInitializer(employee, 4).invoke() as MutableState<String> }
    val workdayType = remember(employee) { EmployeeFieldInitializer(employee, 5).invoke() as MutableState<String> }
    val days = remember(employee) { EmployeeFieldInitializer(employee, 6).invoke() as MutableState<List<Int>> }
    // A new employee has no schedule, so the shift list is empty and ShiftTimeText starts from
    // that.
    val shifts = remember(employee) { employee?.toWorkSchedule()?.periods ?: emptyList<WorkPeriod>() }
    // ShiftTimeText indexes 0 to 3 are first start, first end, second start and second end.
    val firstStart = remember(employee) { ShiftTimeText(0, shifts).invoke() as MutableState<String> }
    val firstEnd = remember(employee) { ShiftTimeText(1, shifts).invoke() as MutableState<String> }
    val secondStart = remember(employee) { ShiftTimeText(2, shifts).invoke() as MutableState<String> }
    val secondEnd = remember(employee) { ShiftTimeText(3, shifts).invoke() as MutableState<String> }
    // The PIN fields always start empty, also when editing, so the stored PIN is never shown.
    val pin = remember(employee) { mutableStateOf("") }
    val pinConfirmation = remember(employee) { mutableStateOf("") }
    // The schedule text in WorkSchedule's form: "HH:mm-HH:mm", and " | " before the second period of a PARTIDA day.
    val schedule = if (workdayType.value == "PARTIDA") {
        "${firstStart.value}-${firstEnd.value} | ${secondStart.value}-${secondEnd.value}"
    } else {
        "${firstStart.value}-${firstEnd.value}"
    }
    // Recomputed on every recomposition from the current fields. WorkdayType.valueOf throws for a
    // type text that is not an enum name, and validate can throw for the text; runCatching turns
    // either into false. Example: PARTIDA with 09:00, 13:00, 15:00 and 19:00 checks "09:00-13:00 |
    // 15:00-19:00", and another type with the same times checks "09:00-13:00".
    val hasValidShifts = runCatching { WorkSchedule.validate(WorkdayType.valueOf(workdayType.value), schedule) }.isSuccess
    // A new employee needs a PIN, an edit may leave it blank; saving checks its four digits.
    val pinValid = employee != null || pin.value.isNotBlank()
    // Two empty fields match, so an edit that leaves the PIN blank passes both checks.
    val pinsMatch = pin.value == pinConfirmation.value
    // The view model's error appears inside the form, which is why EmployeesPage clears it before
    // opening.
    val error = viewModel.uiState.collectAsState().value.error
    // Tapping outside or pressing back runs onClose, which drops every edit with the form's state.
    AlertDialog(
        onDismissRequest = onClose,
        title = { EmployeeDialogText(employee, 0).invoke(currentComposer, 0) },
        text = {
            Column {
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // ScheduleForm is built with all the holders and invoked at once to compose the
                // fields; it gets the derived schedule and hasValidShifts for display.
                ScheduleForm(
                    name, surname1, surname2, dni, workdayType, firstStart, firstEnd, secondStart, secondEnd,
                    schedule, hasValidShifts, employee, days, pin, pinConfirmation, active,
                )()
            }
        },
        confirmButton = {
            EmployeeFormScreen(
                { id: Any?, details: Any?, newPin: Any?, isActive: Any? ->
                    viewModel.saveEmployee(id as String?, details as EmployeeDetails, newPin as String?, isActive as Boolean, onClose)
                },
                employee, name, surname1, surname2, dni, workdayType, schedule, days, active, pinValid, pinsMatch, pin, pinConfirmation,
            ).invoke(currentComposer, 0)
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancelar") } },
    )
}

/** The deletion confirmation: the admin types the three-digit code shown to delete the employee. */
@Composable
private fun EmployeeDeletionDialog(deletion: EmployeeDeletion, viewModel: AdminViewModel, state: AdminUiState) {
    // Keyed on the deletion, so a new deletion starts with an empty code field.
    val code = remember(deletion) { mutableStateOf("") }
    // Collected here for the cancel button, which DeletionDialogButton kind 1 builds from it.
    val uiState = viewModel.uiState.collectAsState()
    AlertDialog(
        onDismissRequest = viewModel::cancelDeletion,
        title = { Text("Eliminar empleado permanentemente") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(deletion.name)
                // The code to type is shown in large text right above the field;
                // DeletionDialogButton kind 0 receives what was typed.
                Text(deletion.code, style = MaterialTheme.typography.headlineMedium)
                // NumberPassword only picks the keyboard; no visual transformation is set, so the
                // typed digits stay visible.
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it },
                    label = { Text("Código de confirmación") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                // The error comes from the state the caller passed, not from the state collected
                // here.
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = { DeletionDialogButton(viewModel, code, 0).invoke(currentComposer, 0) },
        dismissButton = { DeletionDialogButton(viewModel, uiState, 1).invoke(currentComposer, 0) },
    )
}

/** A dialog button for DeletionDialogButton (Java): filled, or a text button. */
fun EmployeeDialogButton(onClick: () -> Unit, enabled: Boolean, label: String, filled: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // filled picks Button and otherwise TextButton; both get the same click, enabled flag and
        // label.
        if (filled) Button(onClick = onClick, enabled = enabled) { Text(label) } else TextButton(onClick = onClick, enabled = enabled) { Text(label) }
    }

/** The save button of the employee form, for EmployeeFormScreen (Java). */
fun EmployeeSaveButton(onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) { Button(onClick = onClick, enabled = enabled) { Text("Guardar") } }

/** A choice among [options] under [label] (the workday type in ScheduleForm). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelledField(label: String, selected: String, options: List<String>, onSelected: (String) -> Unit) {
    // The label sits above one chip per option.
    Column {
        Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is marked when its text equals selected; a tap hands back the option text, so
            // the options must be the values the caller stores.
            options.forEach { option ->
                FilterChip(selected = option == selected, onClick = { onSelected(option) }, label = { Text(option) })
            }
        }
    }
}

/** An HH:mm time as hours and minutes fields; each edits its half and keeps the other (ColonAffixForwarder). */
@Composable
fun TimePicker(title: String, value: String, onValueChange: (String) -> Unit) {
    // Both fields write the whole HH:mm text through ColonAffixForwarder, kind 0 for the hours
    // half and kind 1 for the minutes half.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The hours field shows the text before the first colon, or the whole value when it has
        // none: "09:30" shows "09", and "9" shows "9".
        OutlinedTextField(
            value = value.substringBefore(':'),
            onValueChange = ColonAffixForwarder(onValueChange, value, 0),
            modifier = Modifier.weight(1f),
            label = { Text(title) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Text(":")
        // The minutes field shows the text after the first colon, and the "" default leaves it
        // empty when there is no colon: "09:30" shows "30", and "9" shows nothing.
        OutlinedTextField(
            value = value.substringAfter(':', ""),
            onValueChange = ColonAffixForwarder(onValueChange, value, 1),
            modifier = Modifier.weight(1f),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
// Clocking in and out at the terminal

/** The terminal: the logo, the sync state and the admin sign-in, the message, the employee grid and the PIN dialog of the selected employee. */
@Composable
fun TerminalContent(terminal: ClockViewModel, onAdminLogin: () -> Unit, onTimerReset: () -> Unit) {
    // The by delegate reads uiState on each access, so the whole terminal recomposes on every
    // state change.
    val state by terminal.uiState.collectAsState()
    // The selected employee is the first with the selected id, or null when nothing is selected or
    // that id is not in the current list.
    val selected = state.employees.firstOrNull { it.employeeId == state.selectedId }
    val device = state.device
    // A device that is not yet known counts as not in employee mode.
    val employeeMode = device?.mode == "EMPLEADO"
    // EMPLEADO: the device's employee is selected again whenever the selection is cleared (as SuspendWork's last case does).
    LaunchedEffect(device?.employeeId, state.selectedId) {
        // The effect runs again when the device's employee or the selection changes, so clearing
        // the selection in EMPLEADO mode selects the device's employee again right away.
        val employeeId = device?.employeeId
        if (employeeMode && employeeId != null && state.selectedId == null) terminal.onEmployeeIdEntered(employeeId)
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppLogo(Modifier.height(48.dp))
                Spacer(Modifier.weight(1f))
                SyncIndicatorContent(state.online, state.pending)
                // The timer is reset before the admin sign-in is opened.
                TextButton(onClick = { onTimerReset(); onAdminLogin() }) {
                    Icon(Icons.AutoMirrored.Filled.Login, contentDescription = null)
                    Text(" Iniciar sesión")
                }
            }
            // With the PIN dialog open, the dialog shows the message.
            val message = state.message
            // In employee mode the PIN card always shows and holds the message; otherwise the
            // message shows on the page only while no PIN dialog is open.
            if (employeeMode) {
                EmployeePinCard(terminal, state, selected?.name.orEmpty())
            } else if (selected == null && message != null) Text(message, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
            // The grid shows only outside employee mode, and weight(1f) gives it the height left
            // under the header.
            if (!employeeMode) BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
                // Rows of cards (EmployeeCardRow) as wide as 220dp fit, 136dp high.
                val columns = ((maxWidth.value + 12f) / (220f + 12f)).toInt().coerceIn(1, maxOf(1, state.employees.size))
                // Cards are at most 220dp wide with 12dp gaps. Example: maxWidth 700 gives
                // (700+12)/232 = 3.07, so 3 columns, and 7 employees make rows of 3, 3 and 1. With
                // 2 employees the column count is capped at 2; with none it is 1 and there are no
                // rows.
                val rows = ArrayList(state.employees.chunked(columns))
                // The layout gets the 136dp card height, the column count and the row count for
                // EmployeeCardRow.
                val layout = EmployeeGridLayout(136f, columns, rows.size)
                // A card tap enters that employee's id, the same call the EMPLEADO effect uses for
                // the device's employee.
                val onClick = terminal::onEmployeeIdEntered
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each lazy item composes one row of cards by index from the chunked list.
                    items(rows.size) { index -> EmployeeCardRow(rows, layout, onClick).invoke(this, index, currentComposer, 0) }
                }
            }
        }
        // The dialog shows only outside employee mode, since the PIN card there already has the
        // keypad.
        if (selected != null && !employeeMode) {
            // The scrim is composed first and the dialog after it, so the dialog draws above the
            // half-transparent layer that covers the grid.
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f)))
            PinDialogContent(selected.name, state, terminal, 0).invoke(currentComposer, 0)
        }
    }
}

/**
 * The PIN card of a device linked to one employee: a punch needs the precise location, asked for when missing
 * (LocationPermissionHandler, then the request that ExportAction's kind 0 sends and the result that ActionClosure's last case reads).
 */
@Composable
private fun EmployeePinCard(terminal: ClockViewModel, state: TerminalUiState, name: String) {
    val context = LocalContext.current
    // The punch type waiting for the location permission result, which ActionClosure kind 16
    // reads.
    val pendingType = remember { mutableStateOf<PunchType?>(null) }
    // Set to true to ask for the permission; ExportAction kind 0 gets it with the launcher.
    val requestPermission = remember { mutableStateOf(false) }
    // The grant map from the permission request goes to ActionClosure kind 16 together with the
    // waiting punch type.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        ActionClosure(16, terminal, pendingType).invoke(grants)
    }
    // SideEffect runs after the composition is applied, so the request is launched from an effect
    // and not while composing.
    if (requestPermission.value) {
        SideEffect { ExportAction(launcher, requestPermission, 0).invoke() }
    }
    // Remembered per terminal view model, so the handler keeps the context, the pending type and
    // the request flag across recompositions.
    val submit = remember(terminal) { LocationPermissionHandler(context, terminal, pendingType, requestPermission) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(name, style = MaterialTheme.typography.titleLarge)
            Text("Introduzca su PIN", style = MaterialTheme.typography.bodyLarge)
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            // The keypad's ENTRADA and SALIDA go to the permission handler instead of straight to
            // the view model.
            PinKeypadContent(state, terminal, submit)
        }
    }
}

/** The box content of the PIN dialog: a card holding the dialog's column ([PinDialogContent] of the same kind). */
class PinDialogCard(
    private val title: String,
    private val state: TerminalUiState,
    private val viewModel: ClockViewModel,
    private val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The card is at most 420dp wide and padded 24dp inside the box it is placed in.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Card(Modifier.widthIn(max = 420.dp).padding(24.dp)) {
            PinDialogContent(title, state, viewModel, kind).invoke(currentComposer, 0)
        }
    }
}

/** The PIN keypad under the PIN dots, and the ENTRADA and SALIDA buttons that hand the punch type to [onSubmit]. */
fun PinKeypad(state: TerminalUiState, viewModel: ClockViewModel, onSubmit: (PunchType) -> Unit, flag: Boolean, composer: Composer, changed: Int, default: Int) =
    runComposable(composer, changed) { PinKeypadContent(state, viewModel, onSubmit) }

/**
 * The keypad keeps no PIN: it shows the view model's pinLength and sends every key to it.
 */
@Composable
private fun PinKeypadContent(state: TerminalUiState, viewModel: ClockViewModel, onSubmit: (PunchType) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Filled dots for the digits typed, hollow dots for the rest: pinLength 3 shows "●●●○".
        // repeat throws for a negative count, so pinLength must stay between 0 and 4.
        Text("●".repeat(state.pinLength) + "○".repeat(4 - state.pinLength), style = MaterialTheme.typography.headlineMedium)
        // Four rows of three keys; the last row holds "C", "0" and a third key, and each label is
        // sent as it is.
        for (keys in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("C", "0", "\u232b"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (key in keys) {
                    // Each key's label goes to DispatchTask kind 20 with the view model, which
                    // decides what the key does.
                    OutlinedButton(onClick = { DispatchTask(20, key, viewModel).invoke() }, modifier = Modifier.size(72.dp, 56.dp)) { Text(key) }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each button is on only when its punch is allowed and nothing is running, so a second
            // tap cannot start another punch mid-task.
            Button(onClick = { onSubmit(PunchType.ENTRADA) }, enabled = state.canClockIn && !state.busy) { Text("ENTRADA") }
            Button(onClick = { onSubmit(PunchType.SALIDA) }, enabled = state.canClockOut && !state.busy) { Text("SALIDA") }
        }
    }
}

/** Whether the device is online and how many punches wait to be sent. */
fun SyncIndicator(online: Boolean, pending: Int, composer: Composer, changed: Int) =
    runComposable(composer, changed) { SyncIndicatorContent(online, pending) }

@Composable
private fun SyncIndicatorContent(online: Boolean, pending: Int) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The dot's color tells online from offline, and offline uses the theme's error color.
        Box(Modifier.size(10.dp).background(if (online) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error, CircleShape))
        Text(if (online) "En línea" else "Sin conexión", style = MaterialTheme.typography.bodyMedium)
        // The pending count is hidden when it is zero.
        if (pending > 0) Text("Pendientes: $pending", style = MaterialTheme.typography.bodyMedium)
    }
}

/** The app's logo: a clock face. */
fun Logo(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    runComposable(composer, changed) { AppLogo(if (default and 1 != 0 || modifier == null) Modifier else modifier) }

/**
 * Draws a ring and two hands with the theme's primary color on a square canvas.
 */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.primary
    // The square takes the height first: height(48.dp) gives a 48 by 48 face.
    Canvas(modifier.aspectRatio(1f, matchHeightConstraintsFirst = true)) {
        // The stroke is a twelfth of the shorter side: 48px gives 4px.
        val stroke = size.minDimension / 12f
        // The radius is cut by half a stroke so the ring stays inside the canvas: 48px gives 24 -
        // 2 = 22px.
        drawCircle(color, radius = size.minDimension / 2f - stroke / 2f, style = Stroke(stroke))
        // One hand runs from the center up to 22% of the height, the other (next line) right to
        // 72% of the width; at 48px they end at y 10.56 and x 34.56.
        drawLine(color, center, center.copy(y = size.height * 0.22f), stroke)
        drawLine(color, center, center.copy(x = size.width * 0.72f), stroke)
    }
}

// Punch records and the hours report with their export: the two admin pages, their pieces and the export result.

@JvmField val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/**
 * The type CreateDocument passes to the save picker, so the created document has this type.
 */
private const val XLSX_MIME = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

/** A text field with its label above the value. */
@Composable
fun LabelledField(label: String, value: String, modifier: Modifier = Modifier, enabled: Boolean = true, onValueChange: (String) -> Unit) {
    // An overload of LabelledField; the parameter lists tell it apart from the chip version.
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = { Text(label) }, singleLine = true)
}

/** The Fichajes page: the page body (SettingsScreen kind 2) with its states and the export result. */
@Composable
private fun PunchesPage(viewModel: AdminViewModel) {
    // A Compose mirror of the view model's state, passed to SettingsScreen and ExportResult.
    val uiState = rememberUiState(viewModel)
    // Both ends of the range start from TodayDateSupplier(0), in two separate holders.
    val fromDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val toDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val message = remember { mutableStateOf<String?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    // Keyed on viewModel, so SettingsScreen is built once with these holders and keeps them across
    // recompositions.
    val screen = remember(viewModel) { SettingsScreen(uiState, fromDate, viewModel, toDate, message, menuExpanded) }
    screen.invoke(PaddingValues(0.dp), currentComposer, 0)
    // The launcher saves the export to the document the user creates.
    val save = rememberSaveLauncher(viewModel)
    // shareKind 1 picks the punches share button; download passes the save launcher and the range
    // to ActionRunner kind 7.
    ExportResult(viewModel, uiState, 1) { ActionRunner(save, fromDate, toDate, 7).invoke() }
}

/** The Horas page: range, employees filter and report (HoursScreen) with the export result. */
@Composable
private fun HoursPage(viewModel: AdminViewModel) {
    val uiState = rememberUiState(viewModel)
    val fromDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    val toDate = remember { TodayDateSupplier(0).invoke() as MutableState<String> }
    // The holders created inside remember survive recompositions with the HoursScreen that
    // receives them.
    val screen = remember(viewModel) {
        HoursScreen(
            mutableStateOf(false), mutableStateOf(false), viewModel, mutableStateOf(false), uiState,
            mutableStateOf(false), mutableStateOf<String?>(null), fromDate, toDate,
        )
    }
    screen(PaddingValues(0.dp))
    val save = rememberSaveLauncher(viewModel)
    // shareKind 0 picks the hours share button; download goes to ExportAction kind 1 with the save
    // launcher and the state.
    ExportResult(viewModel, uiState, 0) { ExportAction(save, uiState, 1).invoke() }
}

/** The admin state as a Compose state the page bodies read and cast. */
@Composable
private fun rememberUiState(viewModel: AdminViewModel): MutableState<AdminUiState> {
    // The first value is read directly, so the first frame already has the current state.
    val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // Every emission is copied in until the page leaves composition. A page body's write to this
    // holder does not reach the view model and is overwritten by the next emission.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    return state
}

/** Saves the export file to the document the user creates (SuspendTask case 5). */
@Composable
private fun rememberSaveLauncher(viewModel: AdminViewModel): ActivityResultLauncher<String> =
    rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(XLSX_MIME)) { uri ->
        val file = viewModel.shareFile
        // Nothing happens when the picker is cancelled (null uri) or no export file is held.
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
private fun ExportResult(viewModel: AdminViewModel, uiState: State<AdminUiState>, shareKind: Int, onDownload: () -> Unit) {
    // Nothing is composed until an export is ready.
    if (!uiState.value.exportReady) return
    val context = LocalContext.current
    // Dismissing and the close button both call clearResult, which removes the dialog once
    // exportReady turns false.
    AlertDialog(
        onDismissRequest = viewModel::clearResult,
        title = { Text("Excel generado") },
        confirmButton = { ContextActionContent(viewModel, context, shareKind).invoke(currentComposer, 0) },
        dismissButton = {
            Row {
                // Download runs the page's own action, which opens the document picker.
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
    viewModel: AdminViewModel,
    toDate: MutableState<String>,
    uiState: MutableState<AdminUiState>,
    message: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // DateRangeFields reads the width through its own BoxWithConstraints scope.
        BoxWithConstraints { DateRangeFields(fromDate, viewModel, toDate, uiState) }
        // DateRangeValidator gets both dates, the message holder and the state; the button is off
        // while loading.
        Button(onClick = DateRangeValidator(viewModel, toDate, fromDate, message, uiState), enabled = !uiState.value.loading) { Text("Buscar") }
    }
}

/** The employee filter menu of the Fichajes page: "Todos" or one employee; each choice refilters the records. */
@Composable
fun MenuContent(viewModel: AdminViewModel, expanded: MutableState<Boolean>, uiState: State<AdminUiState>) {
    // The filter is written into the view model's state before filterEmployees runs, so the
    // filtering sees the new choice; null means every employee.
    val choose = { employeeId: String? ->
        expanded.value = false
        viewModel.uiState.value = viewModel.uiState.value.copy(employeeFilter = employeeId)
        viewModel.filterEmployees()
        viewModel.restartTimer()
    }
    DropdownMenuItem(text = { Text("Todos") }, onClick = { choose(null) })
    // Employees being deleted are left out of the menu.
    for (employee in uiState.value.employees.filter { !it.deleting }) {
        DropdownMenuItem(text = { Text(employee.name) }, onClick = { choose(employee.employeeId) })
    }
}

/** The punch list of the Fichajes page (kind 10): one card per record with its time, type and sync status. */
class StateListContent(private val uiState: State<AdminUiState>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The punches are read when the list content is built, and each item indexes into that
        // same list.
        val punches = uiState.value.punches
        scope.items(punches.size) { index ->
            val punch = punches[index]
            // ZoneId.of throws for an empty or unknown zone id, and such a punch falls back to the
            // system default zone.
            val zone = runCatching { ZoneId.of(punch.deviceZoneId) }.getOrDefault(ZoneId.systemDefault())
            val time = Instant.ofEpochMilli(punch.deviceInstantEpochMillis).atZone(zone)
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(punch.employeeNameSnapshot, style = MaterialTheme.typography.titleMedium)
                    // The date is dd/MM/yyyy, then the local time with nanoseconds dropped and the
                    // type name. LocalTime prints seconds only when they are not zero, so 09:15:00
                    // shows "09:15" and 09:15:07 shows "09:15:07".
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
        // Hours are whole hours, and minutes are the rest padded to two digits: 5,400,000 ms shows
        // "1 h 30 min", and 3,660,000 ms shows "1 h 01 min".
        Text("${summary.totalMillis / 3600000} h ${(summary.totalMillis / 60000 % 60).toString().padStart(2, '0')} min", style = MaterialTheme.typography.headlineMedium)
        // The open-entry note is added only when an entry has no exit yet.
        Text("${summary.closedShifts} turnos cerrados" + (if (summary.hasOpenEntry) " \u00b7 entrada abierta" else ""))
    }
}

/** A card in the middle of the screen holding a small form. */
@Composable
fun CenteredCard(content: @Composable ColumnScope.() -> Unit) {
    // The card is centred in the whole area, inset 24dp from its edges.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Card(Modifier.widthIn(max = 480.dp)) {
            // The caller's content runs in the Column's scope with 12dp between items.
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
        }
    }
}

/** The admin section title bar as SectionTitleInvoker and ScaffoldWithTitleRestart (Java) call it, with their own navigation and composer types; nothing builds either of them. */
fun ScaffoldWithTitle(title: String, navigation: Any?, flag: Boolean, onBack: Any?, composer: Any?, changed: Int, default: Int): Unit =
    throw UnsupportedOperationException()
