/*
 * A four-argument callback whose kind is fixed by the constructor used. Kinds 0 and 1 draw
 * DeviceStateScreen or SetupScreen with the composer passed as the third argument. Kind 2 instead
 * launches a Launch task built from all four arguments.
 */
package app.attendance3

import app.punch.error.EmployeeDetails

class DeviceActionLambda private constructor(
    private val kind: Int,
    private val viewModel: AdminViewModel,
    private val value: Any,
    private val source: Any
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Two states select kind 2; first becomes value and second becomes source.
     */
    constructor(viewModel: AdminViewModel, first: t0.u0_2, second: t0.u0_2) :
        this(2, viewModel, first, second)

    /**
     * Controller plus state selects kind 0, which draws the device screen.
     */
    constructor(viewModel: AdminViewModel, controller: ExportController<*>, state: t0.u0_2) :
        this(0, viewModel, state, controller)

    /**
     * Model plus controller selects kind 1, which draws the setup screen.
     */
    constructor(model: ScreenModel, viewModel: AdminViewModel, controller: ExportController<*>) :
        this(1, viewModel, model, controller)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val controller = source as ExportController<*>
                val state = value as t0.u0_2
                val composer = p3 as t0.p_2
                // The state's value must be a ScreenState or the cast throws ClassCastException.
                DeviceStateScreen(state.value as ScreenState, viewModel, ControllerCallback(controller, 0), composer, 0)
            }
            1 -> {
                val model = value as ScreenModel
                val controller = source as ExportController<*>
                val composer = p3 as t0.p_2
                SetupScreen(model, CallbackAction(viewModel, controller, 1), composer, 0)
            }
            else -> {
                val first = value as t0.u0_2
                val second = source as t0.u0_2
                val details = p2 as EmployeeDetails
                val flag = p4 as Boolean
                // The arguments must be a nullable String, EmployeeDetails, a nullable String and
                // a Boolean, in that order; the two states reach the task through StateCallback.
                viewModel.launchTask(Launch(
                    viewModel,
                    p1 as String?,
                    details,
                    p3 as String?,
                    flag,
                    StateCallback(first, second, 1),
                    null
                ))
            }
        }
    }
}
