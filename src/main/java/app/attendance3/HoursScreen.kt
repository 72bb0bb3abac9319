/*
 * Renders the worked-hours admin screen: a menu that switches pendingState between all and
 * pending, date range fields, an export checkbox, a query button and, once uiState holds a
 * hoursReport, an export button with one card per report row. Every value it shows or edits lives
 * in MutableState holders passed in by the caller, so the class keeps no state of its own, and
 * each write from a control triggers recomposition. The buttons and the checkbox are disabled
 * while uiState.loading is true. Two separate error sources are shown: messageState, which is
 * cleared directly, and uiState.error, which is cleared through the view model.
 */
package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.ZoneId

class HoursScreen(
    val loadingState: MutableState<Boolean>,
    val exportEnabled: MutableState<Boolean>,
    val viewModel: AdminViewModel,
    val pendingState: MutableState<Boolean>,
    val uiState: MutableState<AdminUiState>,
    val menuExpanded: MutableState<Boolean>,
    val messageState: MutableState<String?>,
    val fromDate: MutableState<String>,
    val toDate: MutableState<String>,
) {
    @Composable
    operator fun invoke(pad: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(
                text = "Horas trabajadas",
                style = MaterialTheme.typography.headlineSmall,
            )
            // The Box gives the dropdown the button as its anchor, so the menu opens next to it.
            Box {
                OutlinedButton(
                    onClick = { menuExpanded.value = true },
                    enabled = !uiState.value.loading,
                ) {
                    Text(text = if (pendingState.value) "Pendientes" else "Todos")
                }
                // Visibility depends only on menuExpanded. The button sets it to true, and both
                // dismissal and the item clicks set it back to false.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    // Each item sets the filter and also closes the menu. menuExpanded is otherwise
                    // reset only on dismiss, so the menu would stay open.
                    DropdownMenuItem(
                        text = { Text(text = "Todos") },
                        onClick = {
                            pendingState.value = false
                            menuExpanded.value = false
                        },
                    )
                    DropdownMenuItem(
                        text = { Text(text = "Pendientes") },
                        onClick = {
                            pendingState.value = true
                            menuExpanded.value = false
                        },
                    )
                }
            }
            // The date fields get the same fromDate and toDate holders that the query button
            // reads, so whatever they write is what gets parsed on click.
            BoxWithConstraints { DateRangeFields(fromDate, viewModel, toDate, uiState) }
            // The checkbox needs both loadingState and uiState.loading to be false before it can
            // be toggled.
            BoxWithConstraints {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = exportEnabled.value,
                        onCheckedChange = { exportEnabled.value = it },
                        enabled = !loadingState.value && !uiState.value.loading,
                    )
                }
            }
            // Both dates are parsed from ISO yyyy-MM-dd text at click time. The zone comes from
            // the enrollment's centerZoneId, and "Europe/Madrid" is used when there is no
            // enrollment or that id is null.
            Button(
                onClick = {
                    viewModel.loadHoursReport(
                        LocalDate.parse(fromDate.value), LocalDate.parse(toDate.value),
                        ZoneId.of(uiState.value.enrollment?.centerZoneId ?: "Europe/Madrid"), null,
                    )
                },
                enabled = !uiState.value.loading,
            ) {
                Text(text = "Consultar")
            }
            // The spinner shows only while the view model reports loading, which is the same flag
            // that disables the buttons.
            if (uiState.value.loading) {
                CircularProgressIndicator()
            }
            // The report is read once into a local so the null check below smart-casts it for the
            // rest of the block.
            val report = uiState.value.hoursReport
            if (report != null) {
                val rows = report.rows
                // Export stays disabled when the report has no rows. In that case the empty-filter
                // message below is shown instead of cards.
                Button(
                    onClick = viewModel::prepareHoursExport,
                    enabled = rows.isNotEmpty() && !uiState.value.loading,
                ) {
                    Text(text = "Exportar")
                }
                // Each row becomes one full-width card in report order, passing its name and
                // summary to HoursRowItem.
                for (row in rows) {
                    val summary = row.summary
                    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                        HoursRowItem(
                            name = row.name,
                            summary = summary,
                        )
                    }
                }
                if (rows.isEmpty()) {
                    Text(text = "No hay empleados para este filtro.")
                }
            }
            // This local message is dismissed by setting messageState to null, without calling the
            // view model.
            messageState.value?.let {
                ErrorBanner(message = it, onDismiss = { messageState.value = null })
            }
            // The view model's error is dismissed through clearError, so the change goes back
            // through uiState.
            uiState.value.error?.let {
                ErrorBanner(message = it, onDismiss = { viewModel.clearError() })
            }
        }
    }
}
