/*
 * Wraps many unrelated two-argument lambdas in one callable object, choosing the body by the
 * integer kind and reading its two captured inputs from captured and payload. Most kinds treat p1
 * as a composer and p2 as a changed bitmask, and either forward both inputs to a composable or
 * call composer.R() when the mask check fails. Other kinds take layout, context-menu or slot-table
 * arguments, and kinds 12, 15 and 17 return computed values rather than Unit. Kind 12 nests the
 * class in itself by creating a kind 13 instance that carries the content and scope into
 * composition. Each kind casts its inputs to fixed types, so the creator must pass captured and
 * payload objects that match the chosen kind.
 */
package app.update

import admin.AdminComponents
import admin.AdminComposableSingletons
import admin.AdminEntry
import admin.AdminRecord
import admin.LauncherClickLambda
import admin.StateClickLambda
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import e2.p0_2
import e2.q1_2
import m0.m0_2
import m0.t_2
import m0.x0_2
import o.d_2
import app.ui.e5_2
import app.ui.g5_2
import app.ui.o6_2
import app.ui.p1_2
import app.ui.v1_2
import app.ui.v5_2
import r2.d0_2
import r2.n0
import t.d1_2
import app.attendance2.b2_2
import app.attendance2.h2_2
import app.attendance2.n1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import ub.b0_2
import x.a0_2
import x.r0_2
import x.u_2
import x.v_2
import x.w_2

// Several composable and layout lambdas share this class; [kind] selects the body that runs.
class ContentLambda(
    val kind: Int,
    val captured: Any?,
    val payload: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The arity argument is accepted but never stored or read, so instances built with different
     * arities behave the same for an equal kind.
     */
    constructor(captured: Any?, arity: Int, kind: Int, payload: Any?) : this(kind, captured, payload)
    /**
     * Puts the state into payload and the other value into captured, so kinds 22 and 23 read their
     * MutableState from payload.
     */
    constructor(state: MutableState<*>, captured: Any?, kind: Int) : this(kind, captured, state)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with composer.L(); a match means nothing has been stored
        // in that slot yet, so the cached lambda must be built and stored with g0.
        val empty = t0.l_2.a
        // Any kind other than 0 to 23 falls to the else branch, which renders an AdminRecord row,
        // so a wrong kind fails at the cast there rather than being skipped.
        return when (kind) {
            0 -> {
                // Update screen: description, download progress, install permission hint and error text.
                val update = captured as ExpectedUpdateInfo

                // Read again through value at each use, so each check below sees the latest
                // UpdateState rather than one captured snapshot.
                val updateState = payload as MutableState<*>

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                // The same guard opens most composable kinds: when O returns false the body is
                // skipped and composer.R() runs instead, leaving earlier output in place.
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val scrollState = n.l_2.j(composer)
                    val modifier = h1.o_2.a
                    val scrollModifier = n.l_2.m(modifier, scrollState)
                    val columnPolicy = t.r_2.a(t.h_2.c, h1.c_2.s, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = h1.a_2.c(scrollModifier, composer)
                    val nodeFactory = g2.f_2.b
                    // The branch on composer.S chooses between k(nodeFactory) and j0(), and the
                    // five t0.q calls after it must follow in this order before any child text is
                    // emitted.
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    t0.q.C(columnPolicy, g2.f_2.f, composer)
                    t0.q.C(locals, g2.f_2.e, composer)
                    t0.q.u(composer, compositeKeyHash, g2.f_2.g)
                    t0.q.y(composer, g2.f_2.h)
                    t0.q.C(materialized, g2.f_2.d, composer)
                    // The release notes are emitted first and always shown, whatever the state of
                    // the update.
                    o6_2.b(update.releaseNotes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                    // Every conditional section below calls W once and p(false) once on each path,
                    // so the calls stay paired whichever branch runs.
                    if ((updateState.value as UpdateState).inProgress) {
                        composer.W(1026963310)
                        t.b_2.e(d1_2.d(modifier, 16), composer)
                        o6_2.b("Preparando actualización…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 6, 262142)
                        // A null progress means no known fraction; a non-null value is expected
                        // between 0 and 1.
                        val progress = (updateState.value as UpdateState).progress
                        var progressShown: Unit? = null
                        if (progress == null) {
                            composer.W(1027087154)
                            composer.p(false)
                        } else {
                            composer.W(1027087155)
                            val changedProgress = composer.c(progress)
                            var progressProvider = composer.L()
                            // The provider lambda is rebuilt only when progress changed or nothing
                            // is stored yet; otherwise the stored lambda from L is reused.
                            if (changedProgress || progressProvider === empty) {
                                progressProvider = { progress }
                                composer.g0(progressProvider)
                            }
                            e5_2.b(progressProvider as () -> Float, d1_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48)
                            // The percent is truncated, not rounded: progress 0.426 gives 42.6,
                            // toInt yields 42, and the text reads "42 %".
                            o6_2.b("${(progress * 100).toInt()} %", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 262142)
                            composer.p(false)
                            // Marks that the determinate bar was shown, so the check below skips
                            // the indeterminate indicator.
                            progressShown = Unit
                        }
                        if (progressShown == null) {
                            // Unknown progress: indeterminate indicator.
                            composer.W(-659598503)
                            e5_2.c(d1_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                            composer.p(false)
                        } else {
                            composer.W(-659605261)
                            composer.p(false)
                        }
                    } else {
                        composer.W(1024950201)
                    }
                    composer.p(false)
                    // Shown independently of inProgress, so the permission hint can appear with or
                    // without the progress section.
                    if ((updateState.value as UpdateState).needsInstallPermission) {
                        composer.W(-659595079)
                        o6_2.b("Android requiere permitir instalaciones de esta app. Active «Permitir de esta fuente» y vuelva aquí. Después deberá confirmar la actualización en el instalador oficial.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    } else {
                        composer.W(1024950201)
                    }
                    composer.p(false)
                    val error = (updateState.value as UpdateState).error
                    // A non-null error string is rendered as-is beneath the other sections.
                    if (error == null) {
                        composer.W(1027584456)
                    } else {
                        composer.W(1027584457)
                        o6_2.b(error, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                    }
                    composer.p(false)
                    // Called once after all the p(false) calls above, pairing with the node opened
                    // before the children.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            1 -> {
                val state = captured as i0.e_2

                val menuState = payload as e0.g_2

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // The data State is derived from state and is created again only when the
                    // state object changed or nothing is cached.
                    val changedState = composer.f(state)
                    var contextMenuData = composer.L()
                    if (changedState || contextMenuData === empty) {
                        contextMenuData = t0.q.p(b.z_2(0, state, i0.e_2::class.java, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                            6))
                        composer.g0(contextMenuData)
                    }
                    // The State is read on every pass, so a change to its value reaches g0.m_2.a
                    // without rebuilding the derived State.
                    g0.m_2.a(menuState, (contextMenuData as State<*>).value as e0.c_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val menuState = captured as e0.g_2

                val menuData = payload as e0.c_2

                val composer = p1 as t0.p_2
                p2 as Int
                // Kinds 2, 3, 4, 6 to 11, 19, 20 and 24 onward discard p2 after the cast and pass
                // a fixed value from t0.q.E instead of the caller's mask.
                g0.m_2.a(menuState, menuData, composer, t0.q.E(1))
                Unit
            }
            3 -> {
                val state = captured as g0.s_2

                val drawable = payload as Drawable

                val composer = p1 as t0.p_2
                p2 as Int
                state.a(drawable, composer, t0.q.E(49))
                Unit
            }
            4 -> {
                val modifier = captured as h1.r_2

                val content = payload as b1.k_2

                val composer = p1 as t0.p_2
                p2 as Int
                m6.a_2.d(modifier, content, composer, t0.q.E(49))
                Unit
            }
            5 -> {
                val state = captured as x0_2

                val requestDidAttachNode = payload as b0_2

                val builder = p1 as d0.a_2

                val context = p2 as Context

                // Reads all of the field's current values first; the menu is assembled only from
                // these snapshots.
                val enabled = state.j()
                val annotatedText = state.m()
                val currentText: String? = if (annotatedText != null) {
                    annotatedText.b
                } else {
                    null
                }
                val currentSelection = state.w
                // The selection packs two offsets into one Long: the high 32 bits hold one end and
                // the low 32 bits the other, each passed through offsetMapping.r before the range
                // is built; packed 0x0000000300000007 yields ends 3 and 7 before mapping.
                val transformedSelection: n0? = if (currentSelection != null) {
                    val packed = currentSelection.a
                    val offsetMapping = state.b
                    val range = d0_2.b(offsetMapping.r((packed shr 32).toInt()), offsetMapping.r((packed and 0xffffffffL).toInt()))
                    n0(range)
                } else {
                    null
                }
                val textLayoutResult = state.j
                // The default items are built once and added on every path, with their position
                // relative to classification items differing by branch.
                val addDefaultItems = a9.i_2(state, requestDidAttachNode, context, 10)
                t_2.a
                // The classification path needs non-null text, selection and layout result, and
                // the result must be an m0.r_2, since its h, e and g fields are read.
                if (currentText != null && transformedSelection != null && textLayoutResult != null && textLayoutResult is m0.r_2) {
                    val offset = transformedSelection.a
                    val layoutCoordinates = textLayoutResult.h
                    val pendingRequest = textLayoutResult.e
                    val classification: TextClassification?
                    if (!pendingRequest.d()) {
                        classification = null
                    } else {
                        val value = textLayoutResult.g.value as m0_2?
                        classification = if (value != null && n0.b(offset, value.b)
                            && currentText == value.a) value.c else null
                        // Called only in this branch, after the stored value was read and
                        // compared, whether or not it matched.
                        pendingRequest.g(null)
                    }
                    if (classification == null) {
                        addDefaultItems.invoke(builder)
                    } else {
                        // Item order: index 0 goes before the default items when actions exist;
                        // otherwise an item with index -1 is added when there is an icon or label
                        // plus an intent or click listener, and with neither no classification
                        // item is added.
                        if (!classification.actions.isEmpty()) {
                            builder.a.a(e0.h_2(layoutCoordinates, classification, 0))
                        } else if ((classification.icon != null
                                || !TextUtils.isEmpty(classification.label)) && (classification.intent
                                != null || classification.onClickListener != null)) {
                            builder.a.a(e0.h_2(layoutCoordinates, classification, -1))
                        }
                        addDefaultItems.invoke(builder)
                        // The first action is already shown above; the rest follow the default items.
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        for (index in 0 until size) {
                            // Index 0 was added before the defaults, so this loop adds only
                            // indices 1 through size - 1; with one action it adds nothing.
                            if (index > 0) {
                                builder.a.a(e0.h_2(layoutCoordinates, classification, index))
                            }
                        }
                    }
                    // Runs after the classification and default items whenever text and selection
                    // were present.
                    c0.b_2.a(builder, context, enabled, currentText, transformedSelection.a)
                } else {
                    addDefaultItems.invoke(builder)
                    // Without a layout result the extra items from c0.b_2.a are still added, but
                    // only when both text and selection exist.
                    if (currentText != null && transformedSelection != null) {
                        c0.b_2.a(builder, context, enabled, currentText, transformedSelection.a)
                    }
                }
                Unit
            }
            6 -> {
                val modifier = captured as h1.r_2

                val onDraw = payload as (Any?) -> Unit

                val composer = p1 as t0.p_2
                p2 as Int
                n.l_2.a(modifier, onDraw, composer, t0.q.E(1))
                Unit
            }
            7 -> {
                val state = captured as d_2

                val status = payload as o.c_2

                val composer = p1 as t0.p_2
                p2 as Int
                state.a(status, composer, t0.q.E(1))
                Unit
            }
            8 -> {
                val module = captured as p1_2

                val settings = payload as w5.i_2

                val composer = p1 as t0.p_2
                p2 as Int
                module.a(settings, composer, t0.q.E(1))
                Unit
            }
            9 -> {
                val state = captured as v1_2

                val text = payload as v5_2

                val composer = p1 as t0.p_2
                p2 as Int
                state.a(text, composer, t0.q.E(1))
                Unit
            }
            10 -> {
                val mapped = captured as List<*>

                val keys = payload as Collection<*>

                val composer = p1 as t0.p_2
                p2 as Int
                m6.a_2.c(mapped, keys, composer, t0.q.E(1))
                Unit
            }
            11 -> {
                val value = captured as e1.c_2

                val content = payload as b1.k_2

                val composer = p1 as t0.p_2
                p2 as Int
                m6.b_2.d(value, content, composer, t0.q.E(1))
                Unit
            }
            12 -> {
                val measurePolicy = captured as p0_2

                val content = payload as b1.k_2

                val layoutScope = p1 as q1_2

                val constraints = p2 as d3.a_2

                // The scope is built from the layout scope and the packed constraint value so the
                // content lambda can receive it during composition.
                val scopeImpl = t.q(layoutScope, constraints.a)
                // Wraps the content and the new scope in a kind 13 instance, which composes
                // content with that scope once it is invoked with a composer.
                val contentLambda = ContentLambda(13, content, scopeImpl)
                // The measure policy's result becomes this kind's return value instead of Unit.
                measurePolicy.a(layoutScope, layoutScope.e0(Unit, b1.k_2(contentLambda, true, -431986394)), constraints.a)
            }
            13 -> {
                val content = captured as b1.k_2

                val scopeImpl = payload as t.q

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    content.a(scopeImpl, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            14 -> {
                val recomposer = captured as b1.r_2

                val writer = payload as h2_2

                // p1 is the slot index and p2 the object at it; only the four listed types get any
                // handling, so any other object is left untouched.
                val slot = p1 as Int
                val obj = p2
                // Each slot object type gets its own handling, and b2_2 entries are ignored. For
                // t0.y1_2 and n1_2 the slot is written through the writer before the object is
                // notified.
                when (obj) {
                    is ComposeNodeLifecycleCallback -> recomposer.f.b(obj)
                    is b2_2 -> Unit
                    is t0.y1_2 -> {
                        // The writer call comes before the notification, so the object is already
                        // written at its slot when recomposer.e or d() runs.
                        t0.q.B(writer, slot, obj)
                        recomposer.e(obj)
                    }
                    is n1_2 -> {
                        t0.q.B(writer, slot, obj)
                        obj.d()
                    }
                }
                Unit
            }
            15 -> {
                // Splits the available width into equally sized grid columns.
                val gridCells = captured as w.a_2

                val horizontalArrangement = payload as t.e_2

                val density = p1 as d3.c_2

                val constraints = p2 as d3.a_2

                // An unbounded width cannot be divided into columns, so it is checked before any
                // of the arithmetic below.
                if (d3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    s.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = d3.a_2.h(constraints.a)
                val spacing = density.L(horizontalArrangement.a())
                val minCellSize = density.L(gridCells.a)
                // Counts how many cells of at least minCellSize fit with spacing between them;
                // adding spacing to maxWidth accounts for having one fewer gap than cells, and max
                // keeps at least one column when even one cell does not fit.
                val slotsPerRow = Math.max((maxWidth + spacing) / (minCellSize + spacing), 1)
                val gapSize = spacing * (slotsPerRow - 1)
                val columnWidths = (maxWidth - gapSize) / slotsPerRow
                val remainder = (maxWidth - gapSize) % slotsPerRow
                // Spreads leftover pixels over the first columns: width 1000, spacing 10, min cell
                // 120 gives 7 slots, gaps of 60, base width 134 with remainder 2, so columns are
                // 135, 135 and then five of 134, summing to 940.
                val columns = IntArray(slotsPerRow) { index -> columnWidths + (if (index < remainder) 1 else 0) }
                val startArray = IntArray(columns.size)
                val layoutDirection = d3.m_2.Ltr
                // The arrangement fills startArray with each column's start offset; layout
                // direction is fixed to Ltr here.
                horizontalArrangement.c(density, maxWidth, columns, layoutDirection, startArray)
                // Returns the column widths and their start offsets together as this kind's
                // result.
                w5.e_2(18, columns, startArray)
            }
            16 -> {
                val itemProvider = captured as v_2

                val intervalContent = payload as u_2

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val content = itemProvider.b.invoke() as w_2
                    // The index cached on intervalContent is tried first and is trusted only when
                    // it is in range and its key still equals the item's key.
                    var index = intervalContent.c
                    val key = intervalContent.a
                    // The cached index is stale when the item moved; look it up by key again.
                    if (index >= content.a() || !content.b(index).equals(key)) {
                        // d returns -1 when the key is no longer present; the cache is then left
                        // unchanged and no item content is emitted.
                        index = content.d(key)
                        if (index != -1) {
                            intervalContent.c = index
                        }
                    }
                    if (index != -1) {
                        composer.W(-1664741271)
                        x.k_2.d(content, itemProvider.a, index, intervalContent.a, composer, 0)
                    } else {
                        composer.W(-1668376610)
                    }
                    composer.p(false)
                    val changedContent = composer.h(intervalContent)
                    var disposeEffect = composer.L()
                    // The effect lambda is recreated only when intervalContent changed or nothing
                    // is cached, so the same one is reused for an unchanged item.
                    if (changedContent || disposeEffect === empty) {
                        disposeEffect = v.o_2(intervalContent, 11)
                        composer.g0(disposeEffect)
                    }
                    // Keyed on the item key, so the effect set up here is bound to that key rather
                    // than to the index.
                    t0.q.d(key, disposeEffect as (Any?) -> Any?, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            17 -> {
                val itemProvider = captured as v_2

                val itemContentFactory = payload as v.j_2

                val layoutScope = p1 as q1_2

                val constraints = p2 as d3.a_2

                // Builds a measure scope from the provider and layout scope and returns the
                // factory's measured result for the packed constraints.
                itemContentFactory.a(a0_2(itemProvider, layoutScope), constraints.a)
            }
            18 -> {
                val content = captured as b1.k_2

                val scope = payload as r0_2

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // Same pattern as kind 13, but the content receives an r0_2 scope captured
                    // when this instance was created.
                    content.a(scope, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            19 -> {
                val onDismiss = captured as () -> Unit

                val content = payload as b1.k_2

                val composer = p1 as t0.p_2
                p2 as Int
                AdminComponents.AdminDialog(onDismiss, content, composer, t0.q.E(391))
                Unit
            }
            20 -> {
                val entry = captured as AdminEntry

                val onClick = payload as () -> Unit

                val composer = p1 as t0.p_2
                p2 as Int
                AdminComponents.EntryRow(entry, onClick, composer, t0.q.E(1))
                Unit
            }
            21 -> {
                val navController = captured as r4.v_2

                val onBack = payload as () -> Unit

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // The title is fixed and the third argument is false; only the nav controller
                    // and back callback come from the captured values.
                    AdminComponents.TopBar("Administración", navController, false, onBack, composer, 390, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            22 -> {
                val state = payload as MutableState<*>

                val launcher = captured as c.g_2

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // Both inputs are checked, so a new state or a new launcher causes a new click
                    // lambda to be built and stored.
                    val changedInputs = composer.f(state) or composer.h(launcher)
                    var onClick = composer.L()
                    if (changedInputs || onClick === empty) {
                        // The click lambda captures launcher and state as they are now, which is
                        // why it is rebuilt when either changes.
                        onClick = LauncherClickLambda(launcher, state, 0)
                        composer.g0(onClick)
                    }
                    g5_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, AdminComposableSingletons.launchButtonContent, composer, 805306368, 510)
                } else {
                    composer.R()
                }
                Unit
            }
            23 -> {
                val state = payload as MutableState<*>

                val otherState = captured as MutableState<*>

                val composer = p1 as t0.p_2
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // Only state is checked here; a change in otherState alone keeps the stored
                    // click lambda that still refers to the old otherState.
                    val changedState = composer.f(state)
                    var onClick = composer.L()
                    if (changedState || onClick === empty) {
                        onClick = StateClickLambda(state, otherState, 0)
                        composer.g0(onClick)
                    }
                    g5_2.m(onClick as () -> Unit, null, false, null, null, null, AdminComposableSingletons.stateButtonContent, composer, 805306368, 510)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                val record = captured as AdminRecord

                val onClick = payload as () -> Unit

                val composer = p1 as t0.p_2
                p2 as Int
                // Reached for every kind not matched above, so kinds 24 and higher, and negative
                // kinds, all render a record row.
                AdminComponents.RecordRow(record, onClick, composer, t0.q.E(1))
                Unit
            }
        }
    }
}
