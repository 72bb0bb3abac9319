/*
 * Holds up to four captured values plus a kind. On invoke it casts them back to the types that
 * kind expects and runs one of three composable bodies. Kind 0 returns a cursor-drawing modifier
 * for a text field. Kind 1 renders a labelled item whose label must not be blank. Any other kind
 * lays out a device information column with a text field, an action button and an optional error
 * banner. Lambdas built inside are kept in composer slots and rebuilt only when one of their
 * inputs reports a change or the slot holds the empty marker.
 */
package app.core2

import app.local.DeviceEnrollmentLocalEntity
import app.attendance3.AdminUiState
import app.storage.ComposableSingletons
import app.attendance3.DeviceActionLambda
import app.attendance3.TerminalScreensCalls
import app.attendance3.TerminalViewModel
import app.ui.g5_2
import app.ui.t4
import app.attendance2.r2_2

/** Agrupa tres lambdas componibles; [kind] elige cuál se ejecuta. */
class ComposeLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke: 0 and 1 are matched explicitly, and every other value falls
     * through to the device information branch.
     */
    @JvmField val kind: Int = kind
    /**
     * The captures are typed Any? and each branch casts them, so a kind paired with the wrong
     * values fails with ClassCastException only when invoke runs.
     */
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second
    @JvmField val third: Any? = third
    @JvmField val fourth: Any? = fourth

    /**
     * Kind 0 ignores changedArg and returns a modifier built on receiver. The other kinds read
     * changedArg as an Int bit mask and return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val brush = first as o1.j0_2
                val state = second as TextFieldState
                val value = third as w2.w_2
                val selection = value.b
                val offsetMapping = fourth as w2.p_2
                val modifier = receiver as h1.r_2
                val composer = composerArg as t0.p_2
                composer.W(-84507373)
                val blinkEnabled = composer.j(h2.h1_2.w) as Boolean
                val blinkChanged = composer.g(blinkEnabled)
                // The cursor animation is rebuilt when blinkEnabled differs from the stored value
                // or the slot equals the empty marker, and the new instance is stored again
                // through g0.
                var remembered = composer.L()
                val empty = t0.l_2.a
                if (blinkChanged || remembered === empty) {
                    remembered = k0.h_2(blinkEnabled)
                    composer.g0(remembered)
                }
                val cursorAnimation = remembered as k0.h_2
                // Un color 16L significa "sin especificar": no se dibuja cursor.
                val brushSpecified = brush.a != 16L
                // Either the drawing modifier built on receiver or h1.o_2.a. The second case drops
                // the receiver modifier entirely.
                val result: h1.r_2
                // All four conditions must hold: the window flag read from the composition local
                // is true, the field has focus, r2.n0.c accepts the selection, and the brush is
                // specified.
                if (((composer.j(h2.h1_2.t) as h2.n2_2) as h2.s1_2).a.value as Boolean &&
                    state.hasFocus() && r2.n0.c(selection) && brushSpecified
                ) {
                    composer.W(-707487962)
                    val text = value.a
                    val range = r2.n0(selection)
                    val animationChanged = composer.h(cursorAnimation)
                    var effect = composer.L()
                    // The effect passed to t0.q.e is tied to cursorAnimation alone, so a new
                    // animation instance gives a new effect.
                    if (animationChanged || effect === empty) {
                        effect = a2.o0(cursorAnimation, null, 1)
                        composer.g0(effect)
                    }
                    t0.q.e(text, range, effect as (Any?, Any?) -> Any?, composer)
                    // The non-short-circuit or runs all five change checks on every pass, whatever
                    // the earlier ones return.
                    val drawChanged = composer.h(cursorAnimation) or composer.h(offsetMapping) or
                        composer.f(value) or composer.h(state) or composer.f(brush)
                    var draw = composer.L()
                    if (drawChanged || draw === empty) {
                        // Arguments go in the order NavGraphLambda kind 0 reads its captures:
                        // animation, offset mapping, value, state, brush.
                        draw = NavGraphLambda(cursorAnimation, offsetMapping, value, state, brush, 0)
                        composer.g0(draw)
                    }
                    result = l1.g_2.e(modifier, draw as (Any?) -> Any?)
                    // Each inner branch opens with its own W key and closes with p(false). The
                    // outer p(false) below pairs with the W at the start of kind 0, so keep these
                    // calls balanced when adding branches.
                    composer.p(false)
                } else {
                    composer.W(-705473241)
                    composer.p(false)
                    result = h1.o_2.a
                }
                composer.p(false)
                return result
            }
            1 -> {
                val label = first as (Any?, Any?) -> Any?
                val content = third as (Any?, Any?, Any?) -> Any?
                val onClick = fourth as () -> Any?
                val itemScope = receiver as o.c_2
                val composer = composerArg as t0.p_2
                var changed = changedArg as Int
                // When bits 1–2 of changed are both clear, one of them is filled in from
                // f(itemScope). Example: changed 0 with f returning true becomes 4, or 2 if f
                // returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(itemScope)) 4 else 2)
                }
                // The second argument is false only when the masked bits equal 18. Example:
                // changed 18 gives 18 != 18 = false, while changed 4 gives 4 and 0x13 = 0, so
                // true. When O returns false, R runs instead of the content.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val text = label.invoke(composer, 0) as String
                    // A blank label, such as "" or spaces only, is passed to s.a_2.c with the
                    // message below.
                    if (text.isBlank()) {
                        s.a_2.c("Label must not be blank")
                    }
                    // Shifting by 9 and masking 0x1c00 moves bits 1–3 of changed into bits 10–12.
                    // Example: changed 4 shifts to 2048 (0x800), which survives the mask.
                    o.b_2.a.g(text, true, itemScope, content, onClick, composer, changed shl 9 and 0x1c00)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // The enrollment may be null. Each text row then shows an empty string, and the
                // active row shows No.
                val enrollment = first as DeviceEnrollmentLocalEntity?
                val textState = second as t0.u0_2
                val viewModel = third as TerminalViewModel
                val uiState: r2_2 = fourth as t0.u0_2
                val padding = receiver as t.t0_2
                val composer = composerArg as t0.p_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Content is inset by the scaffold padding, then by a further 24.
                    val modifier = t.b_2.m(t.b_2.l(h1.o_2.a, padding), 24)
                    val column = t.r_2.a(t.h_2.g(12), h1.c_2.s, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h1.a_2.c(modifier, composer)
                    val constructor = g2.f_2.b
                    // The node is opened with Z, then created through k when S is true or reused
                    // through j0 otherwise. The five q calls then pass column, localMap, hashCode
                    // and materialized to the node in this order before any row is emitted. The
                    // p(true) after the banner pairs with this opening.
                    composer.Z()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    t0.q.C(column, g2.f_2.f, composer)
                    t0.q.C(localMap, g2.f_2.e, composer)
                    t0.q.u(composer, hashCode, g2.f_2.g)
                    t0.q.y(composer, g2.f_2.h)
                    t0.q.C(materialized, g2.f_2.d, composer)
                    TerminalScreensCalls.InfoRow("Tablet ID", enrollment?.tabletId ?: "", composer, 6)
                    TerminalScreensCalls.InfoRow("Empresa", enrollment?.companyName ?: "", composer, 6)
                    TerminalScreensCalls.InfoRow("Centro", enrollment?.centerName ?: "", composer, 6)
                    TerminalScreensCalls.InfoRow("Zona horaria", enrollment?.timeZone ?: "", composer, 6)
                    TerminalScreensCalls.InfoRow(
                        "Activo",
                        if (enrollment != null && enrollment.isActive) "S\u00ed" else "No",
                        composer,
                        6,
                    )
                    // The version text is a fixed literal. Unlike the other rows, this one passes
                    // 54 as its last argument.
                    TerminalScreensCalls.InfoRow("Versi\u00f3n", "1.1", composer, 54)
                    TerminalScreensCalls.InfoRow(
                        "Fichajes pendientes",
                        (uiState.value as AdminUiState).pendingPunches.toString(),
                        composer,
                        6,
                    )
                    val text = textState.value as String
                    val textChanged = composer.f(textState)
                    var onTextChange = composer.L()
                    val empty = t0.l_2.a
                    // The change handler writes into textState through StateUpdateLambda kind 9,
                    // and is rebuilt only when textState itself changes.
                    if (textChanged || onTextChange === empty) {
                        onTextChange = StateUpdateLambda(textState, 9)
                        composer.g0(onTextChange)
                    }
                    t4.a(
                        text, onTextChange as (Any?) -> Any?, null, false, false, null,
                        ComposableSingletons.textFieldLabel, null, null, null, null, null, false,
                        0, 0, null, null, composer, 1572864, 0, 8388540,
                    )
                    // The button action captures both viewModel and textState, so a change in
                    // either rebuilds DeviceActionLambda kind 0.
                    val actionChanged = composer.h(viewModel) or composer.f(textState)
                    var onClick = composer.L()
                    if (actionChanged || onClick === empty) {
                        onClick = DeviceActionLambda(viewModel, textState, 0)
                        composer.g0(onClick)
                    }
                    g5_2.b(
                        onClick as () -> Any?, null, false, null, null, null, null, null,
                        ComposableSingletons.buttonContent, composer, 805306368, 510,
                    )
                    val error = (uiState.value as AdminUiState).errorMessage
                    // Both outcomes open a group with a different key, and the shared p(false)
                    // after the banner closes whichever one was opened.
                    if (error == null) {
                        composer.W(-321840525)
                    } else {
                        composer.W(-321840524)
                        val viewModelChanged = composer.h(viewModel)
                        var onDismiss = composer.L()
                        if (viewModelChanged || onDismiss === empty) {
                            // The dismiss action is the view model's clearError, remembered per
                            // viewModel instance.
                            val clearError = viewModel::clearError
                            composer.g0(clearError)
                            onDismiss = clearError
                        }
                        TerminalScreensCalls.ErrorBanner(error, onDismiss as () -> Any?, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }

    /**
     * Fixes kind to 1. The label, content and onClick land in the first, third and fourth slots,
     * which are the ones branch 1 reads.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        scope: o.d_2,
        content: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Any?,
    ) : this(label, scope, content, onClick, 1)
}
