/*
 * Renders the employee form as one scrolling column whose fields are each bound to a caller-owned
 * MutableState and write every change straight back to it. The fields cover name, surnames, DNI,
 * shift type, one or two time ranges, work days, PIN with confirmation, and the active switch. The
 * form checks nothing itself: scheduleLabel and hasValidShifts arrive already computed and are
 * only displayed. Choosing "PARTIDA" adds a second time range. A non-null existingEmployee changes
 * the PIN label and, when its DNI is blank, shows a hint.
 */
package app.attendance3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.local.EmployeeLocalEntity

class ScheduleForm(
    val nameState: MutableState<String>,
    val surname1State: MutableState<String>,
    val surname2State: MutableState<String>,
    val dniState: MutableState<String>,
    val shiftTypeChoice: MutableState<String>,
    val firstStartState: MutableState<String>,
    val firstEndState: MutableState<String>,
    val secondStartState: MutableState<String>,
    val secondEndState: MutableState<String>,
    val scheduleLabel: String,
    val hasValidShifts: Boolean,
    val existingEmployee: EmployeeLocalEntity?,
    val workDaysState: MutableState<List<Int>>,
    val pinState: MutableState<String>,
    val pinConfirmationState: MutableState<String>,
    val activeState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The shift type is read once, so the selector and the PARTIDA check below see the
            // same value in one composition.
            val selectedShiftType = shiftTypeChoice.value
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = { Text(text = "Nombre") },
                singleLine = true,
            )
            OutlinedTextField(
                value = surname1State.value,
                onValueChange = { surname1State.value = it },
                label = { Text(text = "Apellido 1") },
                singleLine = true,
            )
            OutlinedTextField(
                value = surname2State.value,
                onValueChange = { surname2State.value = it },
                label = { Text(text = "Apellido 2 (opcional)") },
                singleLine = true,
            )
            OutlinedTextField(
                value = dniState.value,
                onValueChange = { dniState.value = it },
                label = { Text(text = "DNI") },
                singleLine = true,
            )
            // The options are literal strings, and the chosen one is stored as is in
            // shiftTypeChoice. The second-range check compares against the same "PARTIDA" literal.
            LabelledField(
                label = "Tipo de jornada",
                selected = selectedShiftType,
                options = listOf("CONTINUA", "PARTIDA"),
                onSelected = { shiftTypeChoice.value = it },
            )
            TimePicker(
                title = "Inicio del primer tramo",
                value = firstStartState.value,
                onValueChange = { firstStartState.value = it },
            )
            TimePicker(
                title = "Fin del primer tramo",
                value = firstEndState.value,
                onValueChange = { firstEndState.value = it },
            )
            // The second range appears only for "PARTIDA". Nothing here clears secondStartState or
            // secondEndState when the type switches back, so their values stay in the states.
            if (selectedShiftType == "PARTIDA") {
                TimePicker(
                    title = "Inicio del segundo tramo",
                    value = secondStartState.value,
                    onValueChange = { secondStartState.value = it },
                )
                TimePicker(
                    title = "Fin del segundo tramo",
                    value = secondEndState.value,
                    onValueChange = { secondEndState.value = it },
                )
            }
            // scheduleLabel is a plain String, so this text changes only when the caller builds a
            // new ScheduleForm with a new label.
            Text(
                text = "Horario: $scheduleLabel",
            )
            // The warning depends only on the flag passed in. The rule it states is checked by the
            // caller, not here.
            if (!hasValidShifts) {
                Text(
                    text = "Revise los tramos: deben estar ordenados y durar menos de 24 horas.",
                    color = MaterialTheme.colorScheme.error,
                )
            }
            Text(
                text = "Días de trabajo",
                fontWeight = FontWeight.SemiBold,
            )
            // Days are numbered from their index plus one, so Monday is 1 and Sunday is 7, the
            // same numbering as java.time DayOfWeek values.
            val dayNames = listOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo")
            dayNames.forEachIndexed { index, dayName ->
                val day = index + 1
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val isChecked = workDaysState.value.contains(day)
                    // Checking appends the day to the end and unchecking removes it, so the list
                    // keeps click order rather than day order: starting from [1, 3], checking
                    // Martes gives [1, 3, 2]. A box reports checked only while its day is absent,
                    // so this box does not add duplicates.
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = { checked ->
                            workDaysState.value =
                                if (checked) workDaysState.value + day else workDaysState.value - day
                        },
                    )
                    Text(text = dayName)
                }
            }
            // The hint appears only when editing an existing employee whose stored DNI is blank.
            if (existingEmployee != null && existingEmployee.dni.isBlank()) {
                Text(
                    text = "Revise el nombre y complete los apellidos y el DNI del empleado existente.",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Masked numeric PIN entry. The label reads "Nuevo PIN" when editing an existing
            // employee.
            OutlinedTextField(
                value = pinState.value,
                onValueChange = { pinState.value = it },
                label = { Text(text = if (existingEmployee != null) "Nuevo PIN" else "PIN") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            // The save button (EmployeeFormScreen) compares this with the first PIN field.
            OutlinedTextField(
                value = pinConfirmationState.value,
                onValueChange = { pinConfirmationState.value = it },
                label = { Text(text = "Confirmar PIN") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            // The weight on the label pushes the switch to the row's end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Activo",
                    modifier = Modifier.weight(1f),
                )
                Switch(
                    checked = activeState.value,
                    onCheckedChange = { activeState.value = it },
                )
            }
        }
    }
}
