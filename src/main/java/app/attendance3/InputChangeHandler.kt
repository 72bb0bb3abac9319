/*
 * Input callback whose effect depends on kind. Kind 0 takes a Boolean; kinds 1 to 4 store a String
 * and refilter the employees. Any other kind stores a String, empties the records and shows the
 * no-share-targets error.
 */
package app.attendance3

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    private val viewModel: AdminViewModel,
    private val valueState: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // true enables auto sync inside a launched task, while false only sets valueState
                // to true.
                if (value as Boolean) {
                    viewModel.launchTask { viewModel.settings.setAutoSync(true) }
                } else {
                    valueState.value = true
                }
            }

            1, 2, 3, 4 -> {
                valueState.value = value as String
                viewModel.filterEmployees()
            }

            else -> {
                valueState.value = value as String
                viewModel.records = emptyList()
                viewModel.showNoShareTargetsError()
            }
        }
    }
}
