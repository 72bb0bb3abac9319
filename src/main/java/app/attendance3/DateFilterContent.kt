/*
 * Builds the admin screen's filter controls: the employee dropdown entries, the "Desde"/"Hasta"
 * date fields, and the body that hosts those fields in a list with an error banner. Selections and
 * typed dates live in MutableState objects owned by the caller. These functions only write those
 * objects. Every user interaction also calls viewModel.restartTimer(). AdminScreenBody wraps
 * DateRangeFields in BoxWithConstraints, because the date fields need the measured width to choose
 * their layout.
 */
package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.local.EmployeeLocalEntity

/**
 * Opciones del desplegable de empleados: una para todos y una por cada empleado no eliminado.
 */
@Composable
internal fun ColumnScope.EmployeeFilterItems(
    expanded: MutableState<Boolean>,
    viewModel: AdminViewModel,
    selectedEmployee: MutableState<EmployeeLocalEntity?>,
    uiState: State<AdminUiState>
) {
    DropdownMenuItem(
        text = { Text("Todos") },
        onClick = {
            selectedEmployee.value = null
            expanded.value = false
            viewModel.restartTimer()
        }
    )
    val employees = uiState.value.employees.filter { !it.deleting }
    for (employee in employees) {
        // Each item's click lambda captures its own employee, so the chosen entity itself is
        // stored in selectedEmployee.
        DropdownMenuItem(
            text = { Text(employee.name) },
            onClick = {
                selectedEmployee.value = employee
                expanded.value = false
                viewModel.restartTimer()
            }
        )
    }
}

/**
 * Campos "Desde" y "Hasta" del filtro de fechas.
 */
@Composable
internal fun BoxWithConstraintsScope.DateRangeFields(
    fromDate: MutableState<String>,
    viewModel: AdminViewModel,
    toDate: MutableState<String>,
    uiState: State<AdminUiState>
) {
    // En pantallas anchas las fechas van en fila; en estrechas, una debajo de otra
    if (maxWidth >= 580.dp) {
        // Each field gets weight 1f, so they share the row equally after the 12dp gap; at 600dp
        // each gets 294dp.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The fields are disabled while uiState reports loading, and the typed text is stored
            // as-is with no date parsing here.
            LabelledField(
                label = "Desde",
                value = fromDate.value,
                modifier = Modifier.weight(1f),
                enabled = !uiState.value.loading,
                onValueChange = {
                    fromDate.value = it
                    viewModel.restartTimer()
                }
            )
            LabelledField(
                label = "Hasta",
                value = toDate.value,
                modifier = Modifier.weight(1f),
                enabled = !uiState.value.loading,
                onValueChange = {
                    toDate.value = it
                    viewModel.restartTimer()
                }
            )
        }
    } else {
        // Below 580dp the fields stack vertically and each one takes the full width.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LabelledField(
                label = "Desde",
                value = fromDate.value,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.value.loading,
                onValueChange = {
                    fromDate.value = it
                    viewModel.restartTimer()
                }
            )
            LabelledField(
                label = "Hasta",
                value = toDate.value,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.value.loading,
                onValueChange = {
                    toDate.value = it
                    viewModel.restartTimer()
                }
            )
        }
    }
}

/**
 * Contenido del panel con la lista principal y, si hay error, el banner abajo.
 */
@Composable
internal fun AdminScreenBody(
    pad: PaddingValues,
    uiState: State<AdminUiState>,
    viewModel: AdminViewModel,
    fromDate: MutableState<String>,
    toDate: MutableState<String>
) {
    LazyColumn(
        modifier = Modifier.padding(pad).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            // BoxWithConstraints provides the maxWidth that DateRangeFields reads, measured inside
            // the list's padding.
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                DateRangeFields(fromDate, viewModel, toDate, uiState)
            }
        }
    }
    // The banner is emitted as a sibling of the LazyColumn, not inside it, so how the two overlap
    // or stack depends on the caller's layout.
    val error = uiState.value.error
    if (error != null) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(pad),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Dismissing the banner calls clearError, which the banner's visibility depends on
            // through uiState.error.
            ErrorBanner(message = error, onDismiss = viewModel::clearError)
        }
    }
}
