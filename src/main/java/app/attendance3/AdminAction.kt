/*
 * Runs one admin action chosen by kind when invoked with no arguments. Kinds 0 and 1 need a String
 * state and launch a rename or a deletion confirmation. Kind 2 turns auto-sync off, and any other
 * kind clears the result. Those last two also set the state, which must then be Boolean, to false.
 */
package app.attendance3

import androidx.compose.runtime.MutableState
import app.data.firebase.renameTerminal
import app.data.firebase.confirmEmployeeDeletion

class AdminAction(
    private val viewModel: AdminViewModel,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.launchTask { viewModel.renameTerminal(state.value as String) }
            }
            1 -> {
                // The text is read before launching, so the deletion uses the value at click time;
                // kind 0 reads it inside the task instead.
                val input = state.value as String
                viewModel.launchTask { viewModel.confirmEmployeeDeletion(input) }
            }
            2 -> {
                viewModel.launchTask { viewModel.settings.setAutoSync(false) }
                (state as MutableState<Boolean>).value = false
            }
            else -> {
                viewModel.clearResult()
                (state as MutableState<Boolean>).value = false
            }
        }
    }
}
