/*
 * Click action for one employee. Kind 0 hands a status task for the employee's id to the view
 * model and then clears the selection to null. Any other kind shows an error for that id and sets
 * the selection state to false.
 */
package app.attendance3

import androidx.compose.runtime.MutableState
import app.attendance.EmployeeStatusCoroutine
import app.local.EmployeeLocalEntity

class EmployeeAction(
    private val viewModel: AdminViewModel,
    private val employee: EmployeeLocalEntity,
    private val selectedState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = employee.employeeId
                viewModel.launchTask { EmployeeStatusCoroutine(viewModel, id, false, 1).run() }
                selectedState.value = null
            }

            else -> {
                val id = employee.employeeId
                viewModel.showError(id)
                selectedState.value = false
            }
        }
    }
}
