// Stand-in for the employee dropdown's label and placeholder slots (ComposableSingletons) that only DropdownContent kind 0 reads (no job runs it).
package app.attendance3

import androidx.compose.runtime.Composable

object AdminSlots {
    val dropdownLabel: (@Composable () -> Unit)?
        get() = throw UnsupportedOperationException()

    val dropdownPlaceholder: (@Composable () -> Unit)?
        get() = throw UnsupportedOperationException()
}
