package app.navigation.compose

import app.lib.z0_2
import app.local.EmployeeLocalEntity
import app.ui.h1_2
import app.ui.i1_2
import app.ui.p3_2
import app.ui.r3_2
import app.attendance2.r2_2
import app.attendance2.u0_2
import app.attendance3.EmployeeStatusText
import app.attendance3.AdminViewModel

/**
 * One class serves two composable bodies. kind picks which one, and it is fixed by the constructor
 * used. first..fifth are that body's captured values, as each constructor names them.
 */
class SelectionDetailLambda : kb.g_2 {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: u0_2
    @JvmField val fourth: r2_2
    @JvmField val fifth: Any?

    constructor(
        employees: List<*>,
        viewModel: AdminViewModel,
        selectionState: u0_2,
        uiState: r2_2,
        detailState: u0_2
    ) {
        // This constructor takes the employee list and sets kind 1, the per-employee row body.
        kind = 1
        this.first = employees
        this.second = viewModel
        this.third = selectionState
        this.fourth = uiState
        this.fifth = detailState
    }

    override fun d(
        scopeArg: Any?,
        itemArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                val contentScope = scopeArg as k.l_2
                var currentEntry = itemArg as r4.d_2?
                val composer = composerArg as t0.p_2
                (changedArg as Number).toInt()
                val isStateAtEntry = (first as z0_2).d.value == second as r4.d_2
                // Outside a predictive back gesture, and unless the transition state is at the
                // back stack entry, the entry is swapped for the last equal one in the visible
                // entries. That gives null once it has left them, and then nothing is drawn.
                if (!(third.value as Boolean) && !isStateAtEntry) {
                    val visibleEntries = fourth.value as List<*>
                    val wanted = currentEntry
                    // Last matching entry in the list, or null when it is no longer there
                    currentEntry = visibleEntries.lastOrNull { wanted == it as r4.d_2 } as r4.d_2?
                }

                if (currentEntry == null) {
                    // Each branch opens its group with its own key. Both are closed by the single
                    // p(false) below, so every branch must open exactly one group.
                    composer.W(105930796)
                } else {
                    composer.W(-1520603531)
                    m6.b_2.c(
                        currentEntry,
                        fifth as e1.c_2,
                        b1.q.c(-1263531443, q0.f_2(7, currentEntry, contentScope), composer),
                        composer,
                        384
                    )
                }
                composer.p(false)
                Unit
            }
            else -> {
                val itemScope = scopeArg as v.c_2
                val index = (itemArg as Number).toInt()
                val composer = composerArg as t0.p_2
                val changed = (changedArg as Number).toInt()
                // Bits 0x6 of changed describe the scope argument. When they are 0, the composer
                // is asked: 4 means changed, 2 means unchanged.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 do the same for index: 32 means changed, 16 means unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 146 within the bits 0x93 is the only state where the body may be skipped. In
                // that case R() is called instead.
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must lie within the employee list.
                    val employee = (first as List<*>)[index] as EmployeeLocalEntity
                    composer.W(1127416830)
                    val color = (composer.j(i1_2.a) as h1_2).p
                    val shape: a0.d_2 = a0.e_2.a(12)
                    val background: h1.r_2 = n.l_2.d(h1.o_2.a, color, shape)
                    val headline: b1.k_2 = b1.q.c(-71812713, EmployeeStatusText(employee, 0), composer)
                    val supporting: b1.k_2 = b1.q.c(630841076, EmployeeStatusText(employee, 1), composer)
                    val viewModel = second as AdminViewModel
                    val detailState = fifth as u0_2
                    r3_2.a(
                        headline,
                        background,
                        supporting,
                        b1.q.c(
                            -332378830,
                            p3_2(employee, viewModel, third, fourth, detailState, 2),
                            composer
                        ),
                        null,
                        0f,
                        0f,
                        composer,
                        199686,
                        468
                    )
                    // Closes the group opened by W(1127416830).
                    composer.p(false)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }

    constructor(
        transitionState: z0_2,
        backStackEntry: r4.d_2,
        saveableStateHolder: e1.e_2,
        inPredictiveBack: u0_2,
        visibleEntries: r2_2
    ) {
        // This constructor takes a back stack entry and sets kind 0, navigation's entry content body.
        kind = 0
        this.first = transitionState
        this.second = backStackEntry
        this.fifth = saveableStateHolder
        this.third = inPredictiveBack
        this.fourth = visibleEntries
    }
}
