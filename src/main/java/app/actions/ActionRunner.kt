/*
 * Packs many small no-argument actions into one Function0 whose kind picks the branch run by
 * invoke. The fields first, second and third are untyped, and each branch casts them to the types
 * it expects, so a mismatch throws ClassCastException at call time. The branches cover an atomic
 * counter update, processing of queued rect requests, movable-content insertion with composer
 * state saved and restored, and admin-screen handlers that open a link, launch a request with a
 * file name, submit, navigate or pass text to a callback. Kind 2 also needs the scope field, which
 * only the secondary constructor fills. Kinds 3, 4 and 5 return a computed value, and the rest
 * return Unit.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import g2.f1_2
import h9.a0_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import p.n2_2
import app.attendance2.d2_2
import app.attendance2.h2_2
import app.attendance2.t0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import u0.k0_2
import app.attendance3.AdminUiState
import app.attendance3.AdminViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Any kind outside 0 to 9 runs the final else branch, which expects a one-argument callback, a
 * nullable string and a mutable state.
 */
class ActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Any?> {

    /** The movable content that kind 2 inserts; only the second constructor sets it. */
    private var scope: t0_2? = null

    /**
     * This constructor always builds kind 2.
     */
    constructor(composer: t0.p_2, changes: u0.a_2, providers: d2_2, scope: t0_2) :
        this(composer, changes, providers, 2) {
        this.scope = scope
    }

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val handle = first as c_2
                val owner = second as d_2
                val token = third as Ref.IntRef
                handle.a()
                val counter = owner.d as AtomicInteger
                val expected = token.element
                var current: Int
                // Compare-and-set loop: it reads the counter and decrements it only when the 4-bit
                // field at bits 27 to 30 equals the token, otherwise it writes back the same
                // value. Retrying after a failed CAS keeps a concurrent change from being lost.
                // Example: with token 3 and counter (3 shl 27) + 5 = 402653189, the field is 3, so
                // the counter becomes 402653188. With a field of 2 it stays unchanged.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }

            1 -> {
                val node = first as p.h_2
                val target = second as n2_2
                val spec = third as p.c_2
                val requests = node.y
                // Walks the request vector from its last element. Each pass invokes that entry's a
                // and stops at an empty vector, or at a non-null rect for which I0 returns false.
                // A null rect does not stop the walk, so that request is resumed too.
                while (true) {
                    val vector = requests.a as v0.b_2
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (vector.a[size] as p.f_2).a.invoke() as n1.c_2?
                    if (if (rect == null) false else !p.h_2.I0(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    // The last element is passed to l and its b is resumed successfully with Unit.
                    // The loop then repeats and ends only at one of the two breaks.
                    val pending = requests.a as v0.b_2
                    (pending.l(pending.c - 1) as p.f_2).b.resumeWith(Result.success(Unit))
                }
                // When z is set, the rect from x is checked the same way, and z is cleared only
                // when that rect is non-null and I0 returns true for it.
                if (node.z) {
                    val rect = node.x.invoke() as n1.c_2?
                    if (rect != null && p.h_2.I0(node, rect, 0L, 0L, 3)) {
                        node.z = false
                    }
                }
                // target.e is always overwritten with the result of H0, after the request queue
                // has been processed.
                target.e = p.h_2.H0(node, spec, 0L)
                return Unit
            }

            2 -> {
                val composer = first as t0.p_2
                val changes = second as u0.a_2
                val providers = third as d2_2
                // Each piece of composer state changed below is saved first and restored in its
                // own finally block, in reverse order. An exception from the content lambda
                // therefore still leaves writer.b, G, o, v and writer.e as they were.
                val writer = composer.M
                val savedChanges = writer.b
                try {
                    writer.b = changes
                    val savedProviders = composer.G
                    val savedOffsets = composer.o
                    val savedInvalidations = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = providers
                        val savedFlag = writer.e
                        try {
                            writer.e = false
                            // scope is non-null only when the secondary constructor built this
                            // runner. A kind 2 runner built through the primary constructor throws
                            // NullPointerException here.
                            val content = scope!!
                            composer.invokeMovableContentLambda(content.content, content.locals, content.parameter, true)
                        } finally {
                            writer.e = savedFlag
                        }
                    } finally {
                        composer.G = savedProviders
                        composer.o = savedOffsets
                        composer.v = savedInvalidations
                    }
                } finally {
                    writer.b = savedChanges
                }
            }

            3 -> {
                val anchor = first as t0.a_2?
                val slots = second as h2_2
                val sourceInfo = third as k0_2
                // slots.a receives the difference between c(anchor) and the current t. Example:
                // with the anchor at 12 and t at 5 it gets 7. Without an anchor this call is
                // skipped.
                if (anchor != null) {
                    slots.a(slots.c(anchor) - slots.t)
                }
                val current = slots.t
                var key: Int? = null
                // Collects locations from the current t. key becomes the b of the last entry, or
                // stays null when there is none.
                val locations = a0_2.c(slots, null, current, null)
                val last = xa.l_2.v0(locations) as g1.c_2?
                if (last != null) {
                    key = last.b
                }
                // sourceInfo.a receives the key, which may be null. When there is both a key and
                // at least one trailing entry, trailing is rebuilt from a new g1.c_2 holding the
                // first entry's a and the key, followed by rest.
                var trailing = sourceInfo.a(key)
                if (key != null && !trailing.isEmpty()) {
                    val head = xa.l_2.n0(trailing) as g1.c_2
                    val rest = xa.l_2.m0(trailing)
                    val headLine = head.a
                    trailing = xa.l_2.z0(m6.a_2.N(g1.c_2(headLine, null, key)), rest)
                }
                // The result joins the collected locations with the trailing entries into one
                // g1.a_2.
                return g1.a_2(xa.l_2.z0(locations, trailing))
            }

            4 -> {
                val intervalsState = first as State<*>
                val lazyState = second as v.s_2
                val scope = third as v.c_2
                // The content and key map are rebuilt on every call from the state's current
                // value, so the returned v.h_2 reflects the latest intervals.
                val content = intervalsState.value as v.g_2
                val keyIndexMap = c6.b_2(lazyState.e.f.value as pb.g_2, content)
                return v.h_2(lazyState, content, scope, keyIndexMap)
            }

            5 -> {
                val responder = first as y.h_2
                // H0 gives a rect or null. For null, null is returned and the node is never read.
                val rect = y.h_2.H0(responder, second as f1_2, third as a2.d_2)
                val result: n1.c_2?
                if (rect != null) {
                    // The xor mask is 0x8000000080000000, which sets one bit at the top of each
                    // 32-bit half. A half that holds 1.0f (0x3F800000) becomes 0xBF800000, which
                    // is -1.0f, and rect.i receives the flipped value.
                    val node = responder.u
                    // When node.A equals 0L, s.a_2.c is called with this message before the offset
                    // is computed.
                    if (d3.l_2.a(node.A, 0L)) {
                        s.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both sign bits negates the packed offset
                    result = rect.i(node.K0(rect, node.A, 0L) xor (Long.MIN_VALUE or 0x80000000L))
                } else {
                    result = null
                }
                return result
            }

            6 -> {
                val viewModel = first as AdminViewModel
                val errorState = second as MutableState<Any?>
                val context = third as Context

                // The click is reported to the view model before the attempt, and any earlier
                // error is cleared so that only this attempt's failure shows.
                viewModel.onPrivacyPolicyClicked()
                errorState.value = null
                // runCatching catches any Throwable from startActivity, for example when no
                // activity handles the VIEW intent, and turns it into the error message instead of
                // a crash.
                val result = runCatching {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://attendance.example/politica-privacidad")
                        )
                    )
                }
                if (result.exceptionOrNull() != null) {
                    errorState.value = "No se pudo abrir el navegador. Instale o habilite un navegador e int\u00e9ntelo de nuevo."
                }
                return Unit
            }

            7 -> {
                val launcher = first as ActivityResultLauncher<String>
                val fromState = second as MutableState<*>
                val toState = third as MutableState<*>
                // Null values still format, as the text null in the name. Example: the values A
                // and B give fichajes_A_a_B.xlsx.
                launcher.launch("fichajes_${fromState.value as String?}_a_${toState.value as String?}.xlsx")
            }

            8 -> {
                val viewModel = first as AdminViewModel
                val onSuccess = second as () -> Any?
                (third as MutableState<Any?>).value = false

                // The third state is set to false on every call. isSubmitting guards against
                // re-entry: only a call that sees false sets it to true and launches the submit,
                // so repeated calls while it is true do nothing.
                val submitting = viewModel.isSubmitting
                if (!(submitting.value as Boolean)) {
                    submitting.value = true
                    // The submit runs in viewModelScope, so it is cancelled together with the view
                    // model.
                    viewModel.viewModelScope.launch { SubmitLambda(viewModel, onSuccess) }
                }
                return Unit
            }

            9 -> {
                val navController = first as NavController
                val viewModel = second as AdminViewModel
                val enrollment = ((third as State<*>).value as AdminUiState).enrollment
                // "CENTRAL" is used when there is no enrollment.
                val mode = if (enrollment == null) {
                    "CENTRAL"
                } else {
                    enrollment.mode
                }
                // Navigation happens before the event is sent, using either the enrollment's mode
                // or the default.
                navigateToSite(navController, mode)
                viewModel.onEvent(EventLambda(17))
            }

            else -> {
                // Default branch: the text, which may be null, goes to the callback before the
                // visible state is set to false.
                val callback = first as (Any?) -> Any?
                val text = second as String?
                val visibleState = third as MutableState<Any?>
                callback.invoke(text)
                visibleState.value = false
            }
        }
        return Unit
    }
}

// Kinds 8 and 9 call app members that exist nowhere in the tree and nothing builds kinds 8 or 9: these
// declarations only let them compile; each fails with the name of what is missing.

/** Kind 8's in-flight flag (the admin view model has no such member). */
private val AdminViewModel.isSubmitting: MutableStateFlow<Boolean>
    get() = TODO("ActionRunner kind 8: isSubmitting is missing")

/** Kind 8's submit body (the merged task yb.SubmitLambda kind 2 is missing). */
private suspend fun SubmitLambda(viewModel: AdminViewModel, onSuccess: () -> Any?): Unit =
    TODO("ActionRunner kind 8: the submit body is missing")

/** Kind 9's navigation for a device mode (missing). */
private fun navigateToSite(navController: NavController, mode: String): Unit =
    TODO("ActionRunner kind 9: navigateToSite is missing")

/** Kind 9's event (app.ui.EventLambda is missing). */
private class EventLambda(val kind: Int)

/** Kind 9's event handler (the admin view model has no onEvent). */
private fun AdminViewModel.onEvent(event: EventLambda): Unit =
    TODO("ActionRunner kind 9: onEvent is missing")
