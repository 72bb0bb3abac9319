package app.attendance3

import androidx.compose.runtime.MutableState
import app.local.EmployeeLocalEntity
import app.punch.error.RandomSource

// Mode 0 passes the employee id to a callback, mode 1 stores the employee in a state,
// any other mode prepares the employee's deletion on the view model.
class DeferredAction(
    val target: Any,
    val employee: EmployeeLocalEntity,
    val mode: Int,
) : () -> Unit {

    /**
     * Always uses mode 1, so target is the selection state.
     */
    constructor(employee: EmployeeLocalEntity, selection: MutableState<EmployeeLocalEntity?>) :
        this(selection, employee, 1)

    /**
     * The casts are unchecked. If target's type does not match the mode, invoke fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                (target as (String) -> Unit).invoke(employee.employeeId)
            }
            1 -> {
                (target as MutableState<EmployeeLocalEntity?>).value = employee
            }
            else -> {
                val viewModel = target as AdminViewModel
                viewModel.clearMessages()
                val state = viewModel.uiState
                // A single copy clears error and sets deletion together.
                state.value = state.value.copy(
                    error = null,
                    deletion = EmployeeDeletion(
                        employee.employeeId,
                        employee.name,
                        RandomSource.random.nextInt(1000).toString().padStart(3, '0'),
                    ),
                )
            }
        }
    }
}
