/*
 * Two flow-combining transforms share this class, and kind chooses between them. Kind 0 folds an
 * array of ConstraintsState values into one value. Kind 1 turns nine values into a
 * TerminalUiState. a builds a fresh instance with arity 3, stores the collector and the input
 * array in it, and runs invokeSuspend. That method is a two-step state machine on label: step 0
 * computes and emits, a resume with label 1 only finishes, and any other label throws.
 */
package app.work.constraints

import app.local.DeviceEnrollmentLocalEntity
import app.punch.error.EmployeeState
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import app.attendance3.TerminalUiState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ConstraintsCollector(
    arity: Int,
    completion: ab.d_2<*>,
    @JvmField val kind: Int
) : cb.i_2(arity, completion), kb.f_2 {

    /**
     * The value is 0 before the emit and 1 after it. It is set to 1 before emitting so that a
     * resume after suspension takes the finishing branch.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: xb.i_2<Any?>? = null

    @JvmField
    var args: Array<Any?>? = null

    override fun a(collectorArg: Any?, argsArg: Any?, completionArg: Any?): Any? {
        val flowCollector = collectorArg as xb.i_2<Any?>
        val values = argsArg as Array<Any?>
        val continuation = completionArg as ab.d_2<*>
        return when (kind) {
            0 -> {
                val next = ConstraintsCollector(3, continuation, 0)
                next.collector = flowCollector
                next.args = values
                next.invokeSuspend(Unit)
            }
            else -> {
                val next = ConstraintsCollector(3, continuation, 1)
                next.collector = flowCollector
                next.args = values
                next.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    mb.a_2.M(result)
                    val flowCollector = collector!!
                    // The array [ConstraintsMet, ConstraintsNotMet(7)] yields
                    // ConstraintsNotMet(7). An empty array yields ConstraintsMet.
                    val states = args as Array<ConstraintsState?>
                    // First state that is not "met", otherwise "met"
                    val value = states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
                    label = 1
                    // When the emit suspends, COROUTINE_SUSPENDED is passed up and the caller
                    // later resumes this object with label 1.
                    if (flowCollector.h(value, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mb.a_2.M(result)
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mb.a_2.M(result)
                } else {
                    mb.a_2.M(result)
                    val flowCollector = collector!!
                    // A missing array throws here, and each cast below fails if its index holds a
                    // value of another type.
                    val values = args!!
                    // Expected order: 0 employees, 1 selected id, 2 PIN text, 3 busy, 4 message,
                    // 5 online, 6 pending count, 7 device, 8 status.
                    val selectedId = values[1] as String?
                    val status = values[8] as Pair<*, *>?
                    val employees = values[0] as List<Nothing>
                    // Only the length of the PIN text is passed on. A null at index 2 fails the
                    // cast.
                    val pinLength = (values[2] as String).length
                    val busy = values[3] as Boolean
                    val message = values[4] as String?
                    val online = values[5] as Boolean
                    val pending = values[6] as Int
                    val device = values[7] as DeviceEnrollmentLocalEntity?
                    val isOutside = selectedId != null &&
                        (status?.first as String?) == selectedId &&
                        (status?.second as EmployeeState?) == EmployeeState.OUTSIDE
                    // With selectedId "e1", status ("e1", INSIDE) gives isInside true and
                    // isOutside false. Status ("e2", INSIDE), a null status or a null selectedId
                    // leaves both false.
                    val isInside = selectedId != null &&
                        (status?.first as String?) == selectedId &&
                        (status?.second as EmployeeState?) == EmployeeState.INSIDE
                    val uiState = TerminalUiState(
                        employees,
                        selectedId,
                        pinLength,
                        busy,
                        message,
                        online,
                        pending,
                        device,
                        isOutside,
                        isInside
                    )
                    // Both references are dropped before the emit, so a suspended instance no
                    // longer holds the collector or the inputs.
                    collector = null
                    args = null
                    label = 1
                    if (flowCollector.h(uiState, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
