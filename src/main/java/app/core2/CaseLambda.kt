/*
 * Packs several one-argument callbacks into one Function1, with kind selecting the branch in
 * invoke and the four untyped fields cast to what that branch needs. Several branches are
 * per-frame animation steps. They read the scope passed as value, update Ref holders that persist
 * across frames, and end the run by setting the scope's i to false and invoking its d. Other
 * branches start a text input session, navigate, sum measured item sizes, or register employee
 * rows with a lazy list. Every branch returns Unit except kind 0, which returns a new l0_2.
 */
package app.core2

import android.os.Bundle
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import app.attendance2.r2_2
import app.attendance3.AdminUiState
import app.attendance3.AdminViewModel
import b0.i1_2

class CaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * This constructor always builds kind 6, with rowScope as fourth.
     */
    constructor(
        sizes: ArrayList<Any?>,
        counter: Ref.IntRef,
        items: List<Any?>,
        flags: Int,
        rowScope: w.n_2
    ) : this(sizes, counter, items, rowScope, 6)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fieldState = first as i1_2
                val inputService = second as w2.x_2
                val fieldValue = third as w2.w_2
                val imeOptions = fourth as w2.k_2
                // A session starts only when fieldState.b() is true. Otherwise nothing changes,
                // and a new l0_2 is still returned.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val valueCallback = fieldState.v
                    val actionCallback = fieldState.w
                    // sessionRef is handed to the edit callback while it is still empty and is
                    // filled once the session exists. This lets the callback reach a session
                    // created after it.
                    val sessionRef = Ref.ObjectRef<w2.b0_2>()
                    val editCallback = a9.i_2(processor, valueCallback, sessionRef, 3)
                    val platformService = inputService.a
                    platformService.d(fieldValue, imeOptions, editCallback, actionCallback)
                    val session = w2.b0_2(inputService, platformService)
                    // The same session is stored in inputService.b, in the ref and in
                    // fieldState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                return l0_2()
            }

            1 -> {
                val animatable = first as l.c_2
                val animationState = second as l.k_2
                val onUpdate = third as ((Any?) -> Any?)?
                val finished = fourth as Ref.BooleanRef
                val scope = value as l.i_2

                l.d_2.o(scope, animatable.c)

                val scopeValue = scope.e
                // When the clamped value differs from the scope's value, both state holders take
                // the clamped value, onUpdate runs, the run ends and finished records it.
                // Otherwise onUpdate still runs, so it is called exactly once per frame.
                val clamped = l.c_2.a(animatable, scopeValue.value)
                if (clamped != scopeValue.value) {
                    animatable.c.b.value = clamped
                    animationState.b.value = clamped
                    if (onUpdate != null) onUpdate.invoke(animatable)
                    scope.i.value = false
                    scope.d.invoke()
                    finished.element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatable)
                }
                return Unit
            }

            2 -> {
                val frameHolder = first as t0.u0_2
                val transition = second as l.f0_2
                val durationScale = third as Ref.FloatRef
                val coroutineScope = fourth as ub.b0_2
                val frameTimeNanos = value as Long

                // playTime comes from the frame state when there is one, otherwise from the frame
                // time itself.
                val frameState = frameHolder.value as r2_2?
                val playTime = if (frameState != null) (frameState.value as Number).toLong() else frameTimeNanos

                val startTime = transition.c
                val animations = transition.a
                // The start time is reset to this frame while it is still Long.MIN_VALUE or when
                // the scale read from the coroutine context has changed. Each animation's f flag
                // is set so that it re-bases its own start below.
                if (startTime == Long.MIN_VALUE || durationScale.element != l.d_2.j(coroutineScope.g())) {
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        (content[index] as l.d0_2).f = true
                    }
                    durationScale.element = l.d_2.j(coroutineScope.g())
                }
                val scale = durationScale.element
                // With scale 0, every animation jumps to its d.c value and is flagged to re-base.
                // transition.d is not updated in this case.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        val animation = content[index] as l.d0_2
                        val target = animation.d.c
                        animation.c.value = target
                        animation.f = true
                    }
                } else {
                    // Example: a playTime 3,000,000 ns after the start with scale 2 gives
                    // 1,500,000.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as l.d0_2
                        if (!animation.e) {
                            animation.n.b.value = false
                            // An animation flagged f records the current scaled time as its start
                            // m, so elapsed counts from there. Once e marks it done, it is skipped
                            // on later frames.
                            if (animation.f) {
                                animation.f = false
                                animation.m = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animation.m
                            val current = animation.d.b(elapsed)
                            animation.c.value = current
                            animation.e = animation.d.g(elapsed)
                        }
                        if (!(animation.e)) allFinished = false
                    }
                    // transition.d is true while any animation is unfinished.
                    transition.d.value = !allFinished
                }
                return Unit
            }

            3 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val velocity = third as Ref.FloatRef
                val scope = value as l.i_2

                // delta is the change in value since the last frame. previous is updated only
                // after scrolling.
                val delta = (scope.e.value as Number).toFloat() - previous.element
                val consumed = scrollScope.scrollBy(delta)
                previous.element = (scope.e.value as Number).toFloat()
                velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // If more than 0.5 of the delta goes unconsumed, the run ends. Example: a delta of
                // 10 with 4 consumed leaves 6, so it stops.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.i.value = false
                    scope.d.invoke()
                }
                return Unit
            }

            4 -> {
                val previous = first as Ref.FloatRef
                val scrollingLogic = second as p.d1_2
                val scrollScope = third as p.b2_2
                val shouldCancel = fourth as (Any?) -> Any?
                val scope = value as l.i_2

                val scopeValue = scope.e
                val cancel = scope.d
                val running = scope.i

                val delta = (scopeValue.value as Number).toFloat() - previous.element
                // When a(delta) is false, the delta is scrolled. If a is also false for the
                // unconsumed remainder, the run ends at once without advancing previous, otherwise
                // previous advances by the whole delta. When a(delta) is true, nothing scrolls and
                // previous keeps its value.
                if (!p.x0_2.a(delta)) {
                    if (!p.x0_2.a(delta - scrollingLogic.c(scrollScope, delta))) {
                        running.value = false
                        cancel.invoke()
                        return Unit
                    }
                    previous.element += delta
                }
                // shouldCancel sees the accumulated value and can end the run even after a
                // successful scroll.
                if (shouldCancel.invoke(previous.element) as Boolean) {
                    running.value = false
                    cancel.invoke()
                }
                return Unit
            }

            5 -> {
                val handled = first as Ref.BooleanRef
                val navigator = second as u4.e_2
                val destination = third as r4.p_2
                val arguments = fourth as Bundle
                val entry = value as r4.d_2

                // handled is set before navigating, so the caller can tell this entry was visited.
                handled.element = true
                navigator.a(destination, arguments, entry, xa.s_2.a)
                return Unit
            }

            6 -> {
                val sizes = first as MutableList<Any?>?
                val counter = second as Ref.IntRef
                val items = third as List<*>
                val rowScope = fourth as w.n_2
                val measureScope = value as x.t0_2

                // A null placeables holder gives a count of 0, so a total of 0 is still appended.
                val placeables = measureScope.e
                val count = placeables?.b() ?: 0
                var total = 0
                // Example: a packed value of (40 shl 32) or 25 adds 25 for Vertical and 40
                // otherwise. The orientation is read again for each item.
                for (index in 0 until count) {
                    val orientation = rowScope.q
                    var packed = 0L
                    val extent: Long
                    // vertical uses the low 32 bits of the packed size, horizontal the high 32 bits
                    if (orientation == p.e1_2.Vertical) {
                        val current = measureScope.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = 0xffffffffL and packed
                    } else {
                        val current = measureScope.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = packed shr 32
                    }
                    total += extent.toInt()
                }
                sizes?.add(total)
                // counter grows by one per call until it equals items.size, and it stays there
                // after that.
                if (counter.element != items.size) {
                    counter.element++
                }
                return Unit
            }

            else -> {
                val uiState = first as r2_2
                val viewModel = second as AdminViewModel
                val selectionState = third as app.attendance2.u0_2
                val detailState = fourth as app.attendance2.u0_2
                val listScope = value as v.g_2

                // Each call reads the current employees list and registers that many rows, with
                // keys, content types and row content all built over the same list.
                val records = (uiState.value as AdminUiState).employees
                val keySelector = app.query2.ConditionFactory(12)
                val size = records.size
                val keyFactory = IndexedKeyLambda(5, keySelector, records)
                val typeFactory = app.query2.RecordTypeLambda(10, records)
                val rowContent = app.navigation.compose.SelectionDetailLambda(records, viewModel, selectionState, uiState, detailState)
                // b1.k_2 wraps the row content with the given int and true. v.f_2 then combines it
                // with the key and type factories.
                val composable = b1.k_2(rowContent, true, 802480018)
                listScope.b.a(size, v.f_2(keyFactory, typeFactory, composable))
                return Unit
            }
        }
    }
}
