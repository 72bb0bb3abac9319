/*
 * Adapts each value before passing it to the wrapped collector, and kind picks the adaptation. For
 * kind 0 the value is read as a nullable employee-state row and its state is sent on. For any
 * other kind the value is cast to x3.o0: an x3.j_2 rethrows its b, an x3.d_2 forwards its b, and
 * two other cases raise an error.
 */
package app.attendance

import app.local.EmployeeStateLocalEntity
import app.punch.error.EmployeeState

class ErrorMappingCollector(
        val collector: xb.i_2<Any?>,
        val kind: Int
) : xb.i_2<Any?> {
    override suspend fun h(value: Any?) {
        when (kind) {
            // A null row yields OUTSIDE, the same default AttendanceRecorder uses.
            0 -> collector.h((value as EmployeeStateLocalEntity?)?.state ?: EmployeeState.OUTSIDE)
            else -> {
                when (val state = value as x3.o0) {
                    is x3.j_2 -> {
                        val throwable = state.b
                        throw throwable
                    }
                    is x3.d_2 -> collector.h(state.b)
                    is x3.h0_2, is x3.p0_2 ->
                            error(
                                    "This is a bug in DataStore. " +
                                            "Please file a bug at: " +
                                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
