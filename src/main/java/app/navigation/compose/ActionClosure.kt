/*
 * Packs many unrelated callbacks into one function object: the tag picks a branch, and each branch
 * casts target, argument and the call's argument to the types it expects, so a wrong value for a
 * tag throws ClassCastException. Branches cover lifecycle observer hand-off, punch filtering,
 * window insets setup, grid span layout, recomposer shutdown and the attendance screen's grid and
 * clock. Tags 0, 5 and 12 return further b0.d2_2 objects built from captured values. Any tag
 * outside 0 to 15 runs the location permission branch.
 */
package app.navigation.compose

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.attendance.AttendanceScreenState
import app.attendance.AttendanceUiState
import app.attendance3.ClockViewModel
import app.attendance.GridItemContent
import app.punch.error.PunchType
import app.punch.error.ScheduledPunch
import app.punch.error.WorkSchedule
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException

// Callback bodies selected by tag, each using the two captured values
class ActionClosure(val tag: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? {
        when (tag) {

            0 -> return b0.d2_2(8, target as State<*>, argument as ComposeNavigator)

            1 -> {
                val controller = target as r4.v_2
                val owner = argument as LifecycleOwner
                val impl = controller.b
                val observer = impl.r
                // The observer moves only when the owner changes. It is removed from the previous
                // owner's lifecycle, if there is one, and added to the new one, so passing the
                // same owner again never registers it twice.
                if (owner != impl.n_3) {
                    val previousOwner = impl.n_3
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    impl.n_3 = owner
                    owner.lifecycle.addObserver(observer)
                }
                return OwnerDisposeResult()
            }

            2 -> {
                val schedule = target as WorkSchedule
                // The schedule's punches for the date in arg, in the captured zone, are handed to
                // xa.l_2.j0.
                return xa.l_2.j0(schedule.punchesOn(arg as LocalDate, argument as ZoneId))
            }

            3 -> {
                val punchTime = (arg as ScheduledPunch).at
                // True only for punches strictly after target and at or before argument, a
                // half-open range: with target 09:00 and argument 10:00, a punch at 09:00 gives
                // false and one at 10:00 gives true.
                return punchTime.compareTo(target as Instant) > 0 &&
                        punchTime.compareTo(argument as Instant) <= 0
            }

            4 -> {
                val state = target as t.s0_2
                val outline = argument as e2.d1_2
                val scope = arg as e2.c1_2
                // state.y picks c1_2.l or c1_2.g; both get the outline plus state.u and state.v
                // converted through scope.L.
                if (state.y) {
                    e2.c1_2.l(scope, outline, scope.L(state.u), scope.L(state.v))
                } else {
                    e2.c1_2.g(scope, outline, scope.L(state.u), scope.L(state.v))
                }
                return Unit
            }

            5 -> {
                val holder = target as t.k1_2
                val view = argument as View
                val listener = holder.u
                // Listeners are installed only for the first user of the view
                if (holder.t_3 == 0) {
                    q3.i_2.a(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    view.setWindowInsetsAnimationCallback(if (listener != null) q3.o_2(listener) else null)
                }
                // The counter rises on every call, so the install block above runs only on the
                // first call for this holder; the result is a b0.d2_2 with tag 9 holding the same
                // holder and view.
                holder.t_3++
                return b0.d2_2(9, holder, view)
            }

            6 -> {
                val state = target as t0.w_2
                val launcher = argument as i.n0?
                state.A(arg)
                // state.A always receives the value first; the launcher, when present, receives
                // the same value afterwards.
                if (launcher != null) {
                    launcher.a(arg)
                }
                return Unit
            }

            7 -> {
                val recomposer = target as t0.u1_2
                var cause = argument as Throwable?
                var error = arg as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                m6.a_2.e(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    recomposer.e = cause
                    recomposer.u.value = t0.q1_2.ShutDown
                }
                return Unit
            }

            8 -> {
                (target as vb.d_2).c.removeCallbacks(argument as b.k_2)
                return Unit
            }

            9 -> {
                val spanLayout = target as w.s_2
                val itemProvider = argument as w.m_2
                // Each span in the line becomes a pair of item index and d3.a_2 of
                // itemProvider.a(start, span), where start sums the earlier spans: a line starting
                // at item 4 with spans 2, 1, 3 gives (4, a(0,2)), (5, a(2,1)), (6, a(3,3)).
                val line = spanLayout.b(arg as Int)
                var itemIndex = line.a
                val spans = line.b
                val list = ArrayList<Pair<Int, d3.a_2>>(spans.size)
                var start = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as w.b_2).a.toInt()
                    list.add(Pair(itemIndex, d3.a_2(itemProvider.a(start, span))))
                    itemIndex++
                    start += span
                }
                return list
            }

            10 -> {
                val itemProvider = target as w.m_2
                val lineProvider = argument as w.l_2
                val itemIndex = arg as Int
                val spanLayout = itemProvider.e
                // The item's own span feeds both itemProvider.a(0, span) and lineProvider.m,
                // always with 0 as the start.
                val span = spanLayout.e(itemIndex)
                return lineProvider.m(itemIndex, itemProvider.a(0, span), 0, span, lineProvider.e)
            }

            11 -> {
                val node = target as x.c_2
                val holder = argument as x.d_2
                // Both references are cleared after their calls, so a second invocation finds
                // nulls and calls nothing.
                val handle = node.u
                if (handle != null) {
                    handle.b()
                }
                node.u = null
                val job = holder.b
                if (job != null) {
                    job.I(Unit)
                }
                holder.b = null
                return Unit
            }

            12 -> {
                val registry = target as x.r0_2
                registry.c.i(argument)
                return b0.d2_2(10, registry, argument)
            }

            13 -> return x.r0_2(target as e1.f_2, arg as Map<*, *>, argument as e1.c_2)

            14 -> {
                val uiState = target as State<AttendanceUiState>
                val expanded = argument as MutableState<Boolean>
                val value = arg as Boolean
                // The expanded flag changes only after loading has finished and there is at least
                // one item; otherwise the request is ignored and the flag keeps its value.
                if (!uiState.value.isLoading && !uiState.value.items.isEmpty()) {
                    expanded.value = value
                }
                return Unit
            }

            15 -> {
                val screenState = target as AttendanceScreenState
                val navController = argument as r4.v_2
                val scope = arg as w.h_2
                // Five grid items, indexes 0 to 4, are added in this order, each with a
                // GridItemContent sharing the nav controller and screen state, and each with its
                // own fixed key.
                w.h_2.p(scope, b1.k_2(GridItemContent(0, navController, screenState), true, 1883679137))
                w.h_2.p(scope, b1.k_2(GridItemContent(1, navController, screenState), true, -1631822504))
                w.h_2.p(scope, b1.k_2(GridItemContent(2, navController, screenState), true, 2105160729))
                w.h_2.p(scope, b1.k_2(GridItemContent(3, navController, screenState), true, 1547176666))
                w.h_2.p(scope, b1.k_2(GridItemContent(4, navController, screenState), true, 989192603))
                return Unit
            }

            else -> {
                val viewModel = target as ClockViewModel
                val pendingRequest = argument as MutableState<PunchType?>
                val grants = arg as Map<String, Boolean>
                // The pending punch type is read and cleared before the check, so it is consumed
                // whether permission was granted or not.
                val value = pendingRequest.value
                pendingRequest.value = null
                // Registering needs the fine location entry to be exactly true and a pending type;
                // a missing or false entry, or no pending type, shows the message asking for
                // precise location instead.
                if (grants["android.permission.ACCESS_FINE_LOCATION"] == true && value != null) {
                    viewModel.registerStamp(value)
                } else {
                    viewModel.showError("Permita la ubicaci\u00f3n precisa para registrar el fichaje")
                }
                return Unit
            }
        }
    }
}
