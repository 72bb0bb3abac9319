/*
 * Turns the loaded punches or the hours report into a file for sharing, or forces a sync. Each
 * export checks its input with require, which throws IllegalArgumentException on empty data. It
 * then runs SuspendWork on the IO dispatcher and casts the result to File. Finally it swaps in the
 * new share file and marks uiState exportReady with the export kind.
 */
package app.attendance3

import app.core.SuspendWork
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exporta los fichajes cargados a un Excel compartible.
 */
suspend fun exportAttendance(viewModel: AdminViewModel) {
    // toList takes a separate list, so later changes to uiState do not alter the rows being
    // exported.
    val punches = viewModel.uiState.value.punches.toList()
    require(punches.isNotEmpty()) { "No hay fichajes para exportar" }
    val file = withContext(Dispatchers.IO) {
        SuspendWork(7, viewModel, punches).run() as File
    }
    // discardShareFile runs while shareFile still refers to the previous export, before the new
    // file replaces it.
    viewModel.discardShareFile()
    viewModel.shareFile = file
    viewModel.uiState.value = viewModel.uiState.value.copy(exportReady = true, exportKind = "fichajes")
    viewModel.restartTimer()
}

/**
 * Exporta el resumen de horas calculado a un Excel compartible.
 */
suspend fun exportHours(viewModel: AdminViewModel) {
    // requireNotNull throws when no hours report has been computed yet.
    val report = requireNotNull(viewModel.uiState.value.hoursReport)
    require(report.rows.isNotEmpty()) { "No hay empleados para exportar" }
    val file = withContext(Dispatchers.IO) {
        SuspendWork(8, viewModel, report).run() as File
    }
    viewModel.discardShareFile()
    viewModel.shareFile = file
    viewModel.uiState.value = viewModel.uiState.value.copy(exportReady = true, exportKind = "horas")
    viewModel.restartTimer()
}

/**
 * Fuerza una sincronización inmediata.
 */
suspend fun scheduleSyncNow(viewModel: AdminViewModel) {
    viewModel.syncScheduler.scheduleSync(force = true)
    viewModel.restartTimer()
}
