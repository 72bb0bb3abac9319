/*
 * Picks one button label from an observed state holder according to mode. Modes 0 and 1 read an
 * UpdateState and any other mode reads an AdminUiState, so a holder of the other type fails with
 * ClassCastException when the label is composed.
 */
package app.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.attendance3.AdminUiState

/** Textos de botones que dependen de un estado observado. */
class UpdateButtons(
    private val state: State<*>,
    private val mode: Int
) {
    @Composable
    fun Label() {
        when (mode) {
            0 -> {
                Text(if ((state.value as UpdateState).needsInstallPermission) "Abrir ajustes" else "Actualizar")
            }
            1 -> {
                Text(if ((state.value as UpdateState).inProgress) "Cancelar" else "Ahora no")
            }
            2 -> {
                val label = "Sincronizar fichajes pendientes (" +
                    (state.value as AdminUiState).pending + ")"
                Text(label)
            }
            else -> {
                val selected = (state.value as AdminUiState).employees
                    .firstOrNull { it.employeeId == (state.value as AdminUiState).employeeFilter }?.name ?: "TODOS"
                Text("Empleado: $selected")
            }
        }
    }
}
