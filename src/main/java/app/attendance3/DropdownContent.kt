/*
 * Builds an exposed dropdown for choosing one enrollment employee from the admin UI state. Kind 0
 * draws the read-only text field that anchors the menu and shows the selected employee's name,
 * then the menu itself, whose content is a kind-1 instance wrapped in a composable lambda. Kind 1
 * emits one menu item per employee. Both kinds share the same states: selectedIdState holds the
 * chosen id, expandedState must hold a Boolean for the open flag, and every item click action
 * receives all of them.
 */
package app.attendance3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.common.ItemSelectAction

class DropdownContent(
    private val uiState: MutableState<AdminUiState>,
    private val selectedIdState: MutableState<String>,
    private val expandedState: MutableState<Any?>,
    private val selectedLabelState: MutableState<Any?>,
    private val kind: Int
) {
    @Composable fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val composer = p2 as Composer
                val bits = p3 as Int
                val mask = if ((bits and 6) != 0) bits else bits or
                    // With no change state from the caller, the scope is compared using changed,
                    // or changedInstance when bit 8 is set, and the result is recorded before the
                    // skip test.
                    if (if ((bits and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                if ((mask and 19) != 18 || !composer.skipping) {
                    val list = uiState.value
                    // An id that matches no employee, including before any choice is made, shows
                    // an empty field instead of failing.
                    val label = list.enrollmentEmployees.firstOrNull { it.id == selectedIdState.value }
                        ?.name
                        .orEmpty()
                    // The field is disabled while loading or while the employee list is empty.
                    val enabled = !(list.loading || list.enrollmentEmployees.isEmpty())
                    val modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth()
                    // Remembered values are matched by call order inside this group, so this no-op
                    // callback and the dismiss callback below must keep their order; each is
                    // created once and reused on later recompositions.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // Champ en lecture seule : la saisie est ignorée
                        onValueChange = { _: String -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    val trailingIcon: @Composable () -> Unit = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value as Boolean)
                    }
                    OutlinedTextField(
                        value = label,
                        onValueChange = onValueChange as (String) -> Unit,
                        modifier = modifier,
                        enabled = enabled,
                        readOnly = true,
                        label = AdminSlots.dropdownLabel,
                        placeholder = AdminSlots.dropdownPlaceholder,
                        trailingIcon = trailingIcon
                    )
                    // expandedState is read again here; any non-Boolean value makes this cast
                    // throw ClassCastException.
                    val expanded = expandedState.value as Boolean
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        // Dismissing only closes the menu and leaves the selection unchanged.
                        onDismiss = { expandedState.value = false }
                        composer.updateRememberedValue(onDismiss)
                    }
                    scope.ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = onDismiss as () -> Unit,
                        content = composableLambda(
                            composer,
                            1636720750,
                            true,
                            DropdownContent(uiState, selectedIdState, expandedState, selectedLabelState, 1)
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val bits = p3 as Int
                if ((bits and 17) != 16 || !composer.skipping) {
                    val employees = uiState.value.enrollmentEmployees
                    for (entry in employees) {
                        val text: @Composable () -> Unit = { Text(text = entry.name) }
                        // The click action is rebuilt when the selected-id state or this entry
                        // changed, because remembered slots inside the loop are matched by
                        // position and a reordered list would otherwise keep an action bound to an
                        // earlier entry.
                        val changed = composer.changed(selectedIdState) or composer.changed(entry)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = ItemSelectAction(entry, selectedIdState, expandedState, selectedLabelState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        DropdownMenuItem(
                            text = text,
                            onClick = onClick as () -> Unit
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
