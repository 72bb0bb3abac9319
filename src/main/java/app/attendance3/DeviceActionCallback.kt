package app.attendance3

import firebase.SubmitTask

/**
 * Kind selects the action. Kinds 0 and 1 need state to hold a String; kinds 2 and 3 need a
 * Boolean, which they reset to false.
 */
class DeviceActionCallback(
    private val viewModel: TerminalViewModel2,
    private val state: t0.u0_2<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.launchTask(SubmitTask(
                    viewModel,
                    state.value as String,
                    null,
                    4
                ))
            }
            1 -> {
                viewModel.launchTask(SubmitTask(
                    viewModel,
                    state.value as String,
                    null,
                    3
                ))
            }
            2 -> {
                viewModel.launchTask(ToggleTask(viewModel, false, null, 1))
                (state as t0.u0_2<Boolean>).value = false
            }
            else -> {
                viewModel.clearResult(null)
                (state as t0.u0_2<Boolean>).value = false
            }
        }
    }
}
