package app.attendance3

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.punch.error.EmployeeDetails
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
class AdminViewModel(component: SingletonComponent) : ViewModel() {
    val context = component.context
    val admin = component.admin
    val deviceSync = component.deviceSync
    val punches = component.punches
    val settings = component.settings
    val syncScheduler = component.syncScheduler
    val scheduler = component.autoExitScheduler

    val uiState = MutableStateFlow(AdminUiState())
    private var timer: Job? = null

    init {
        // Keeps the pending count, the enrollment and the settings in uiState; restores a session.
        for (kind in 1..3) viewModelScope.launch { DataRefreshCoroutine(this@AdminViewModel, kind).invoke(this) }
        viewModelScope.launch { loadAdmin(admin, uiState) }
    }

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
            signInAdmin(this, email, password) {
                navController.navigate("admin-home") { popUpTo("admin-login") { inclusive = true } }
            }
        }
    }

    /** Restarts the admin's inactivity timer while a session is open. */
    fun restartTimer() {
        timer?.cancel()
        if (uiState.value.session == null) return
        timer = viewModelScope.launch { DataRefreshCoroutine(this@AdminViewModel, 4).invoke(this) }
    }

    /** Signs the admin out; the admin pages then return to the terminal. */
    fun logout() {
        timer?.cancel()
        admin.signOut()
        uiState.value = uiState.value.copy(session = null, restoringSession = false)
    }

    // The settings page.
    fun setDarkTheme(dark: Boolean) = launchTask { settings.setDarkTheme(dark) }

    fun syncNow() = launchTask { syncScheduler.scheduleSync(true) }

    fun onPrivacyPolicyClicked() = restartTimer()

    fun showError(message: String) {
        uiState.value = uiState.value.copy(error = message)
    }

    fun clearError() {
        uiState.value = uiState.value.copy(error = null)
    }

    // Employee management.
    val database = component.database
    private var employeeFeed: Job? = null

    /** Feeds uiState.employees from the local employees table (DataRefreshCoroutine kind 0); the employee page starts it when it shows. */
    fun watchEmployees() {
        if (employeeFeed?.isActive == true) return
        employeeFeed = viewModelScope.launch { DataRefreshCoroutine(this@AdminViewModel, 0).invoke(this) }
    }

    /** The employee form's save: creates or edits the employee, then brings the change into the local list and runs [onSaved]. */
    fun saveEmployee(employeeId: String?, details: EmployeeDetails, pin: String?, active: Boolean, onSaved: () -> Unit) {
        launchTask {
            val companyId = requireNotNull(uiState.value.session).companyId
            admin.saveEmployee(companyId, employeeId, details, pin?.toCharArray(), active)
            deviceSync.syncDeviceEmployees()
            onSaved()
        }
    }

    fun cancelDeletion() {
        uiState.value = uiState.value.copy(deletion = null)
    }

    fun clearMessages() = clearError()
    // Punch records and export: the records of the last search, the employee filter and the export file.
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

    // Hours report and export.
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
