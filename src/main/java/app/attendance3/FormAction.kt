/*
 * Handles two admin form buttons that share the password and email states.
 */
package app.attendance3

import androidx.compose.runtime.MutableState

class FormAction(
    private val viewModel: AdminViewModel,
    private val passwordState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The password is captured and cleared before the task is launched, so the field
                // is already empty when the click returns; both states must hold Strings here or
                // the casts throw.
                val password = passwordState.value as String
                passwordState.value = ""
                val email = emailState.value as String
                viewModel.launchTask {
                    signInAdmin(
                        viewModel,
                        email,
                        password,
                        {}
                    )
                }
            }

            else -> {
                passwordState.value = null
                emailState.value = false
                viewModel.filterEmployees()
            }
        }
    }
}
