/*
 * Bundles many small actions behind one Function0, choosing the body by kind and casting firstArg
 * and secondArg to the types that body expects. Each body runs synchronously on invoke, apart from
 * the coroutines started by kinds 1 and 9. Most branches return Unit, while kinds 4, 7, 10, 17 and
 * 18 wrap or build a result object. Callers must pair each kind with arguments of the matching
 * types, because a mismatch fails with ClassCastException at invoke. Kind values from 22 up all
 * fall into the final branch.
 */
package app.core2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import app.attendance3.ClockViewModel
import androidx.lifecycle.viewModelScope
import app.update.InstallPermissionPoller
import app.update.UpdateState
import app.update.UpdateViewModel
import app.util.ConnectivityCallback
import app.util.ConnectivityMonitor
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Function object whose invoke dispatches on [kind] to one of several lambda bodies,
 * using [firstArg] and [secondArg] as the captured values.
 */
class DispatchTask(

    val kind: Int,

    val firstArg: Any?,

    val secondArg: Any?

) : Function0<Any?> {

    /**
     * Builds kind 9, storing block as a cb.i_2 so the kind 9 branch can cast it back when
     * launching.
     */
    constructor(scope: ub.b0_2, block: kb.c_2) : this(9, scope, block as cb.i_2)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = firstArg as w2.w_2
                val state = secondArg as t0.u0_2
                // The new value is written only when its b part (compared through r2.n0.b) or its
                // c part differs from the current state. This avoids a state write when nothing
                // relevant changed.
                if (!r2.n0.b(value.b, (state.value as w2.w_2).b) || value.c != (state.value as w2.w_2).c) {
                    state.value = value
                }
                return Unit
            }
            1 -> {
                val viewModel = firstArg as UpdateViewModel
                // The readiness flag is read from secondArg, while updateInfo is read from the
                // view model's own stateFlow. Both paths return without launching when updateInfo
                // is null.
                if (((secondArg as StateFlow<*>).value as UpdateState).readyToInstall) {
                    val update = viewModel.stateFlow.value.updateInfo ?: return Unit
                    viewModel.viewModelScope.launch { InstallPermissionPoller(2, viewModel, update).run(this) }
                } else {
                    val stateFlow = viewModel.stateFlow
                    val update = stateFlow.value.updateInfo
                    if (update != null && !stateFlow.value.inProgress) {
                        // Only the mode 1 poller is kept in viewModel.job. It is also skipped
                        // while inProgress is set, so a second tap does not start a parallel run.
                        viewModel.job = viewModel.viewModelScope.launch {
                            InstallPermissionPoller(1, viewModel, update).run(this)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val connectivity = firstArg as ConnectivityMonitor
                val callback = secondArg as ConnectivityCallback
                connectivity.connectivityManager.unregisterNetworkCallback(callback)
                return Unit
            }
            3 -> {
                (firstArg as Ref.ObjectRef<Any?>).element = (secondArg as Function0<*>).invoke()
                return Unit
            }
            4 -> {
                val packed = mb.a_2.J((firstArg as i0.e_2).n((secondArg as Function0<*>).invoke() as e2.u_2))
                return d3.j_2(packed)
            }
            5 -> {
                val owner = firstArg as e0.d_2
                val argument = secondArg as e0.g_2
                owner.d.invoke(argument)
                return Unit
            }
            6 -> {
                val context = firstArg as Context
                val classification = secondArg as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the text is null.
                // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new
                // intent's extras.
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // On SDK 34 and up, the intent is sent with an options bundle built by g0.q.f, and
                // a CanceledException is caught there. On older releases, send() has no catch, so
                // that exception reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(g0.q.f(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Objects.toString(activity)
                        e.toString()
                    }
                } else {
                    activity.send()
                }
                return Unit
            }
            7 -> {
                val composer = (firstArg as g1.e_2).a
                val table = composer.c
                val reader = table.d()
                var location: g1.j_2? = null
                var group = 0
                try {
                    // The scan walks groups in order and stops at the first group node or slot
                    // that is secondArg, or is a t0.y1_2 whose a is secondArg.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === secondArg || (node as? t0.y1_2)?.a === secondArg) {
                                location = g1.j_2(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = t0.g2_2.c(group, groups)
                        val nextGroup = group + 1
                        // Group records take 5 ints each, so the next group's start is read at
                        // nextGroup * 5 + 4. For the last group, reader.e is used instead.
                        // Example: slotStart 12 and a next start of 15 gives 3 slots to check.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === secondArg || (value as? t0.y1_2)?.a === secondArg) {
                                location = g1.j_2(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // reader.c() runs in finally, so it runs even if a lookup throws or the loop
                    // breaks early. The path lookup below follows the same pattern with its own
                    // reader.
                    reader.c()
                }
                val found = location
                val list: List<*> = if (found != null) {
                    val groupIndex = found.a
                    val slotIndex = found.b
                    val pathReader = table.d()
                    val path = try {
                        h9.a0_2.y(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    xa.l_2.z0(path, composer.E())
                } else {
                    // When nothing matched, the result wraps xa.s_2.a instead of a path.
                    xa.s_2.a
                }
                return g1.a_2(list)
            }
            8 -> {
                (firstArg as wb.i_2).d(secondArg)
                return Unit
            }
            9 -> {
                val scope = firstArg as ub.b0_2
                val block = secondArg as cb.i_2
                // The block is started with CoroutineStart.UNDISPATCHED, so it runs in the
                // caller's thread until its first suspension.
                ub.d0_2.z(scope, null, CoroutineStart.UNDISPATCHED, m0.d1_2(block as kb.c_2, null, 0), 1)
                return Unit
            }
            10 -> {
                val manager = firstArg as m0.x0_2
                val size = ((secondArg as t0.u0_2).value as d3.l_2).a
                val position = manager.i()
                // Packed "unspecified" offset unless a handle position can be computed
                var result = 9205357640488583168L
                if (position != null) {
                    val offset = position.a
                    val text = manager.m()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as b0.v0_2?
                        val mapped = if (handle == null) -1 else m0.z0_2.`$SwitchMap$b0$v0_2`[handle.ordinal]
                        if (mapped != -1) {
                            val packedOffset: Long
                            // Mapped values 1 and 2 take the high 32 bits of manager.n().b, value
                            // 3 takes the low 32 bits and -1 keeps the default. Any other value
                            // throws NoWhenBranchMatchedException.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                packedOffset = manager.n().b and 0xffffffffL
                            } else {
                                packedOffset = manager.n().b shr 32
                            }
                            val transformedOffset = packedOffset.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layout = fieldState.d()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val visibleText = currentState.a.a
                                        if (visibleText != null) {
                                            // The transformed offset is clamped into 0..visible
                                            // text length before the line lookup, so an
                                            // out-of-range offset cannot index past the text.
                                            val textOffset = b7.a_2.u(manager.b.r(transformedOffset), 0, visibleText.b.length)
                                            val x = Float.fromBits((layout.d(offset) shr 32).toInt())
                                            val layoutResult = layout.a
                                            val paragraph = layoutResult.b
                                            val line = paragraph.d(textOffset)
                                            val lineLeft = layoutResult.d(line)
                                            val lineRight = layoutResult.e(line)
                                            val clampedX = b7.a_2.t(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Half the width is taken from the high 32 bits of
                                            // size, using integer division. Example: a width of 40
                                            // gives 20, and x 130 clamped to 100 differs by 30, so
                                            // the default is kept. A size equal to 0 skips the
                                            // check.
                                            if (d3.l_2.a(size, 0L) || !(abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val top = paragraph.f(line)
                                                // The y value is the midpoint between the line's f
                                                // and b values from the paragraph.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // Packs the raw float bits of clampedX into the high
                                                // 32 bits and those of centerY into the low 32 bits.
                                                result = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return n1.b_2(result)
            }
            11 -> {
                val modifier = firstArg as n.m_2
                val scope = secondArg as g2.h0_2
                modifier.A = modifier.v.a(scope.a.d(), scope.layoutDirection, scope)
                return Unit
            }
            12 -> {
                (firstArg as Ref.ObjectRef<Any?>).element = g2.k_2.h(secondArg as n.f0_2, e2.b1_2.a)
                return Unit
            }
            13 -> {
                val listener = firstArg as r0.n_2
                val manager = secondArg as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                // Only the accessibility state listener is always removed. The touch exploration
                // and services listeners are removed only if they are non-null.
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                val servicesListener = listener.c
                if (servicesListener != null) {
                    manager.removeAccessibilityServicesStateChangeListener(servicesListener)
                }
                return Unit
            }
            14 -> {
                (firstArg as s4.n_2).e(secondArg as r4.d_2, false)
                return Unit
            }
            15 -> {
                val holder = firstArg as w5.m_2
                val callback = secondArg as Function0<*>
                // The callback runs only while the AtomicInteger in holder.b reads 0. Otherwise
                // the call does nothing.
                if ((holder.b as AtomicInteger).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            16 -> {
                val set = firstArg as i.n0
                val composition = secondArg as t0.w_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        // Each metadata Long packs 8 one-byte slots. A byte below 128 marks a slot
                        // whose element, at index index * 8 + offset, is passed to composition.A.
                        var slots = metadata[index]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // The shift yields 0 while index is below lastIndex, giving 8 slots
                            // per word, and 1 at lastIndex, giving 7. Example: with lastIndex 2,
                            // words 0 and 1 check 8 bytes each and word 2 checks 7, then returns.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((0xffL and slots) < 128L) {
                                    composition.A(elements[(index shl 3) + offset])
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                return Unit
            }
            17 -> {
                val state = firstArg as t0.d0_2
                val owner = secondArg as w.u_2
                val value = state.value as w.h_2
                val range = c6.b_2(owner.d.f.value as pb.g_2, value)
                return w.i_2(owner, value, range)
            }
            18 -> {
                val first = firstArg as e1.f_2
                val second = secondArg as e1.c_2
                return x.r0_2(first, xa.t_2.a, second)
            }
            19 -> {
                val source = firstArg as t9.b_2
                (secondArg as t0.u0_2).value = source.a
                return Unit
            }
            20 -> {
                val key = firstArg as String
                val viewModel = secondArg as ClockViewModel
                // For the first special key, take(end) keeps all but the last character. An empty
                // PIN stays empty because end is clamped to 0. Nothing changes while busyState is
                // true.
                if (key == "\u232b") {
                    if (!viewModel.busyState.value) {
                        val pin = viewModel.pinState
                        val value = pin.value
                        val end = value.length - 1
                        pin.value = value.take(if (end >= 0) end else 0)
                    }
                } else if (key == "C") {
                    if (!viewModel.busyState.value) {
                        val pin = viewModel.pinState
                        pin.value = ""
                    }
                } else {
                    // toInt() runs before the busy check, so a non-numeric key throws
                    // NumberFormatException even when input is ignored. Digits are appended only
                    // while the PIN is shorter than 4.
                    val digit = key.toInt()
                    val pin = viewModel.pinState
                    if (!viewModel.busyState.value && pin.value.length < 4) {
                        pin.value = "" + pin.value + digit
                    }
                }
                return Unit
            }
            21 -> {
                val context = firstArg as Context
                val notFoundState = secondArg as t0.u0_2
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://vendor.example/app/politica-privacidad")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the link, the failure is reported through the
                    // state flag instead of propagating.
                    notFoundState.value = true
                }
                return Unit
            }
            else -> {
                val viewModel = firstArg as ClockViewModel
                val callback = secondArg as Function0<*>
                // reset runs before the callback, so the callback sees the view model already
                // reset.
                viewModel.reset()
                callback.invoke()
                return Unit
            }
        }
    }
}
