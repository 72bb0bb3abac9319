/*
 * Two composables for an admin screen: one enters a date range and starts a search, the other
 * enters credentials and logs in. Neither keeps state of its own; the caller owns the field text,
 * the search flag and the AdminUiState, and each composable writes into those holders and forwards
 * actions to AdminViewModel. In both, the loading flag blocks a new request while one is in
 * progress.
 */
package app.attendance3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

// === RANGO DE FECHAS ===
@Composable
internal fun DateRangeContent(
    viewModel: AdminViewModel,
    fromDate: MutableState<String>,
    toDate: MutableState<String>,
    searchState: MutableState<Boolean>,
    state: State<AdminUiState>,
    modifier: Modifier = Modifier,
    ) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Con 650dp o más: campos y botón en una fila; si no, en columna
        val isWide = maxWidth >= 650.dp
        // The check is inclusive, so exactly 650dp gives the row and 649dp gives the column; both
        // branches repeat the same fields and callbacks, so a change to one must be copied to the
        // other.
        if (isWide) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Both date fields have equal weight, so they split the width left after the
                // button and the 8dp gaps; the fourth argument is the inverse of the loading flag.
                LabelledField(
                    "Desde",
                    fromDate.value,
                    Modifier.weight(1f),
                    !state.value.loading
                ) {
                    // The new text is stored in the caller's state first, then the view model's
                    // error is cleared, so any error shown goes away as soon as a date is edited.
                    fromDate.value = it
                    viewModel.clearError()
                }
                LabelledField(
                    "Hasta",
                    toDate.value,
                    Modifier.weight(1f),
                    !state.value.loading
                ) {
                    toDate.value = it
                    viewModel.clearError()
                }
                // The button is never disabled here; instead the click does nothing while loading,
                // which is what stops a second search.
                Button(
                    onClick = {
                        if (!state.value.loading) {
                            // The flag is set before validation runs, so it becomes true even if
                            // validateAndSearch rejects the dates, which are passed on as raw
                            // strings.
                            searchState.value = true
                            viewModel.validateAndSearch(fromDate.value, toDate.value)
                        }
                    }
                ) { Text("Buscar") }
            }
        } else {
            // In the narrow layout the fields use the full width and are stacked above the button.
            Column {
                LabelledField(
                    "Desde",
                    fromDate.value,
                    Modifier.fillMaxWidth(),
                    !state.value.loading
                ) {
                    fromDate.value = it
                    viewModel.clearError()
                }
                LabelledField(
                    "Hasta",
                    toDate.value,
                    Modifier.fillMaxWidth(),
                    !state.value.loading
                ) {
                    toDate.value = it
                    viewModel.clearError()
                }
                Button(
                    onClick = {
                        if (!state.value.loading) {
                            searchState.value = true
                            viewModel.validateAndSearch(fromDate.value, toDate.value)
                        }
                    }
                ) { Text("Buscar") }
            }
        }
    }
}

// === FORMULARIO DE ACCESO ===
@Composable
internal fun LoginContent(
    viewModel: AdminViewModel,
    navController: NavController,
    email: MutableState<String>,
    password: MutableState<String>,
    state: State<AdminUiState>
) {
    CenteredCard {
        // Text is stored exactly as typed, without trimming, and editing the credentials does not
        // clear an existing error, unlike the date fields.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            label = { Text("Correo") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = { Text("Contraseña") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true
        )
        // Disabled while loading or while either field is blank; a field holding only spaces
        // counts as blank, so "  " keeps it off.
        Button(
            onClick = {
                viewModel.login(email.value, password.value, navController)
            },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = !state.value.loading
                    && !email.value.isBlank()
                    && !password.value.isBlank()
        ) { Text("Entrar") }
        // The banner appears only while the UI state holds an error, and dismissing it calls the
        // same clearError used by the date fields.
        state.value.error?.let { err ->
            ErrorBanner(err, onDismiss = viewModel::clearError)
        }
    }
}
