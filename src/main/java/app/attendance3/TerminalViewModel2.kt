package app.attendance3

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.local.PunchLocalEntity
import app.util.ErrorMessages
import di.SingletonComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.time.LocalDate
import java.time.ZoneId

/** The admin area's view model: the admin session, its lists and the tasks its pages launch. */
class TerminalViewModel2(component: SingletonComponent) : ViewModel() {
    val context = component.context
    val admin = component.admin
    val deviceSync = component.deviceSync
    val punches = component.punches
    val settings = component.settings
    val syncScheduler = component.syncScheduler
    val scheduler = component.autoExitScheduler

    val uiState = MutableStateFlow(AdminUiState())
    private var timer: Job? = null

    /** Runs [block] with the loading flag set; a failure becomes the page's error message. */
    fun launchTask(block: suspend () -> Unit): Job = viewModelScope.launch {
        uiState.value = uiState.value.copy(loading = true, error = null)
        try {
            block()
        } catch (cause: Exception) {
            uiState.value = uiState.value.copy(error = ErrorMessages.messageFor(cause))
        } finally {
            uiState.value = uiState.value.copy(loading = false)
            restartTimer()
        }
    }

    /** Signs the admin in and opens the admin home in place of the sign-in page. */
    fun login(email: String, password: String, navController: NavController) {
        launchTask {
            loadReport(this, email, password) {
                navController.navigate("admin-home") { popUpTo("admin-login") { inclusive = true } }
            }
        }
    }

    /** Restarts the admin's inactivity timer while a session is open. */
    fun restartTimer() {
        timer?.cancel()
        if (uiState.value.session == null) return
        timer = viewModelScope.launch { DataRefreshCoroutine(this@TerminalViewModel2, 4).invoke(this) }
    }

    fun showError(message: String) {
        uiState.value = uiState.value.copy(error = message)
    }

    fun clearError() {
        uiState.value = uiState.value.copy(error = null)
    }

    // J6 punch records and export: the records of the last search, the employee filter and the export file.
    val database = component.database
    val exporter = ExcelExporter()
    var records: List<PunchLocalEntity> = emptyList()
    var shareFile: File? = null

    fun loadHistory(from: LocalDate, to: LocalDate, zone: ZoneId) = launchTask { RecordsLoader(from, to, zone, this)() }

    /** Searches the days [from] to [to] (ISO dates) in the centre's zone, unless the end comes before the start. */
    fun validateAndSearch(from: String, to: String) {
        val start = LocalDate.parse(from)
        val end = LocalDate.parse(to)
        if (end < start) {
            showError("La fecha final no puede ser anterior a la inicial")
        } else {
            loadHistory(start, end, ZoneId.of(uiState.value.enrollment?.centerZoneId ?: "Europe/Madrid"))
        }
    }

    /** Publishes the records of the employee in `employeeFilter`, or all of them when it is null. */
    fun filterEmployees() {
        val filter = uiState.value.employeeFilter
        uiState.value = uiState.value.copy(punches = records.filter { filter == null || it.employeeId == filter })
    }

    /** The export file as a content Uri other apps may read, or null when there is none. */
    fun getShareUri(): Uri? = shareFile?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }

    fun discardShareFile() {
        shareFile?.delete()
        shareFile = null
    }

    /** Closes the export result; the file stays for the app it was shared with. */
    fun clearResult() {
        uiState.value = uiState.value.copy(exportReady = false)
    }

    fun showNoShareTargetsError() = showError("No hay ninguna aplicación para compartir el archivo")

    // J7 hours report and export.
    var attempts = 0

    /** Counts a new hours load, so that an older one still running does not publish its result. */
    fun resetLoading() {
        attempts++
        uiState.value = uiState.value.copy(loading = true, error = null)
    }

    fun loadHoursReport(from: LocalDate, to: LocalDate, zone: ZoneId, employeeId: String?) =
        launchTask { SummaryLoader(this, from, to, zone, employeeId)() }

    fun prepareHoursExport() {
        launchTask { exportHours(this) }
    }
}

typealias AdminViewModel = TerminalViewModel2
