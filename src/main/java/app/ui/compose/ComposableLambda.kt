/*
 * Packs eight unrelated bodies into one callable object that takes three arguments, with the
 * integer kind fixed at construction choosing which body runs and target and argument supplying
 * its inputs. Kind 0 resolves a font and sets a span built from it on a Spannable. Kinds 1 and 2
 * build a value during composition, using helpers they store in the composer and read back on
 * later passes. Kind 3 refills a stored controller through navScope and then calls it. The
 * remaining kinds emit UI: an admin header, the selected-employee label, an hours summary, an
 * adaptive employee grid and, for any other kind, a centred icon with a label. The object keeps no
 * state beyond its three constructor values, so anything that must outlive one pass goes through
 * the composer passed in p2.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.attendance3.AdminUiState
import app.attendance3.runComposable
import app.attendance3.EmployeeGridLayout
import app.attendance3.EmployeeCardRow
import androidx.compose.runtime.currentComposer
import app.local.EmployeeLocalEntity
import app.punch.error.HoursReportRow
import app.punch.error.HoursSummary

/**
 * Each kind casts target, argument and p1 to p3 to its own types, so a kind built with the wrong
 * pair throws ClassCastException on its first call. Kinds 1 and 2 return the value they build, and
 * all others return Unit. Only kinds 0 and 7 read p1.
 */
class ComposableLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : kb.f_2 {

    /**
     * For kind 0, p2 and p3 are the start and end offsets of the span. For every other kind p2 is
     * the composer, and in kinds 3 to 7 and the fallback p3 is the changed-flag Int that decides
     * whether the body may be skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Any kind outside 0 to 7 takes the else branch, so an unknown kind is drawn as the
        // icon-and-label layout and must carry an ImageVector target.
        when (kind) {
            0 -> {
                // Resolves the span's font and applies it to the text range as a typeface span.
                val spannable = target as Spannable
                val fontResolver = argument as h5.a_2
                val spanStyle = p1 as r2.e0_2
                val start = p2 as Int
                val end = p3 as Int
                val family = spanStyle.f
                // Missing weight, style and synthesis fall back to fixed defaults, so a span style
                // that sets only a family still resolves.
                val weight = spanStyle.c ?: v2.j_2.c
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 65535
                val fontCache = fontResolver.b as z2.c_2
                val result = (fontCache.e as v2.e_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a v2.q is wrapped together with the previous fontCache.p in
                // a w5.m_2, that wrapper replaces fontCache.p, and the typeface comes from its d
                // field. A v2.q result gives the typeface directly from its a field.
                if (result !is v2.q) {
                    val previous = fontCache.p
                    val tracker = w5.m_2(result, previous)
                    fontCache.p = tracker
                    typeface = tracker.d as Typeface
                } else {
                    typeface = result.a as Typeface
                }

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from covering text later inserted
                // exactly at start or end.
                spannable.setSpan(u2.b_2(typeface, 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                return Unit
            }

            1 -> {
                val onValueChange = target as kb.c_2
                val state = argument as r.i_2
                val composer = p2 as t0.p_2

                // Every pass calls composer.W first and composer.p(false) just before returning,
                // with the stored reads in between in the same fixed order. rememberedScope and
                // heldState are created only when the stored value is identical to t0.l_2.a, and
                // heldState starts as null.
                composer.W(-102778667)
                val rememberedScope = composer.L().let { saved ->
                    if (saved === t0.l_2.a) {
                        val created = t0.q.n(composer)
                        composer.g0(created)
                        created
                    } else saved
                } as ub.b0_2
                val heldState = composer.L().let { saved ->
                    if (saved === t0.l_2.a) {
                        val created = t0.q.w(null)
                        composer.g0(created)
                        created
                    } else saved
                } as t0.u0_2
                // Computed on every pass instead of being stored like the values above, and its
                // result is one of the inputs checked before the handler is rebuilt.
                val currentWrappedOnValueChange = t0.q.A(onValueChange, composer)
                // The dispose effect built from heldState and state is rebuilt only when the check
                // on state returns true or nothing is stored yet. It is then passed together with
                // state to t0.q.d.
                val disposeEffect = composer.f(state).let { invalidated ->
                    val saved = composer.L()
                    if (invalidated || saved === t0.l_2.a) {
                        val created = b0.b0_2(1, heldState, state)
                        composer.g0(created)
                        created
                    } else saved
                } as kb.c_2
                t0.q.d(state, disposeEffect, composer)
                // The three checks are joined with the non-short-circuit Boolean or, so all of
                // them run on every pass, and the handler is rebuilt if any of them returns true.
                val handlePointerInput = composer.h(rememberedScope)
                    .or(composer.f(state))
                    .or(composer.f(currentWrappedOnValueChange))
                    .let { invalidated ->
                        val saved = composer.L()
                        if (invalidated || saved === t0.l_2.a) {
                            val created =
                                b0.c2(rememberedScope, heldState, state, currentWrappedOnValueChange)
                            composer.g0(created)
                            created
                        } else saved
                    } as PointerInputEventHandler

                // The kind's result is whatever a2.i0_2.a builds from h1.o_2.a, state and the
                // stored or rebuilt handler.
                val modifier2 = a2.i0_2.a(h1.o_2.a, state, handlePointerInput)
                composer.p(false)
                return modifier2
            }

            2 -> {
                val positionSource = target as kb.a_2
                val content = argument as kb.c_2
                val composer = p2 as t0.p_2

                composer.W(759876635)
                // targetState is created from positionSource only when nothing is stored, so a
                // different positionSource passed on a later pass is not read.
                val targetState = composer.L().let { saved ->
                    if (saved === t0.l_2.a) {
                        val created = t0.q.p(positionSource)
                        composer.g0(created)
                        created
                    } else saved
                } as t0.r2_2
                // The animatable's starting value is read from targetState.value once, at
                // creation. On later passes the stored animatable is reused unchanged.
                val animatable = composer.L().let { saved ->
                    if (saved === t0.l_2.a) {
                        val created =
                            l.c_2(
                                n1.b_2((targetState.value as n1.b_2).a),
                                m0.j0_2.b,
                                n1.b_2(m0.j0_2.c),
                                8
                            )
                        composer.g0(created)
                        created
                    } else saved
                } as l.c_2
                // The effect holds targetState and animatable and is rebuilt only when the check
                // on animatable returns true or nothing is stored.
                val launchEffect = composer.h(animatable).let { invalidated ->
                    val saved = composer.L()
                    if (invalidated || saved === t0.l_2.a) {
                        val created = b5.b_2(targetState, animatable, null, 6)
                        composer.g0(created)
                        created
                    } else saved
                } as kb.e_2
                // The effect is given the fixed key Unit, so its key never differs between
                // passes.
                t0.q.f(Unit, launchEffect, composer)
                val animationState = animatable.c
                // content receives this wrapper around animatable.c, not the raw value, and
                // content's result is cast to h1.r_2 and returned.
                val animatedPosition = composer.f(animationState).let { invalidated ->
                    val current = composer.L()
                    if (invalidated || current === t0.l_2.a) {
                        val created = m0.i0_2(animationState, 0)
                        composer.g0(created)
                        created
                    } else current
                } as kb.a_2
                val result = content.invoke(animatedPosition) as h1.r_2
                composer.p(false)
                return result
            }

            3 -> {
                val navScope = target as kb.c_2
                val scope = argument as o.c_2
                val composer = p2 as t0.p_2
                val changed = p3 as Int
                // Example: changed = 16 makes the second argument false, while 17 or 0 make it
                // true. The body runs only when composer.O returns true, and composer.R is called
                // otherwise.
                if (composer.O((changed and 1), (changed and 17) != 16)) {
                    val controller = composer.L().let { saved ->
                        if (saved === t0.l_2.a) {
                            val created = o.d_2()
                            composer.g0(created)
                            created
                        } else saved
                    } as o.d_2
                    // The controller is created once and reused, so emptying its a collection
                    // first means only what navScope adds in this pass is present when
                    // controller.a runs.
                    controller.a.clear()
                    navScope.invoke(controller)
                    controller.a(scope, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            4 -> {
                val onIconClick = target as () -> Unit
                val cardContent = argument as @Composable ColumnScope.() -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body is skipped only when changed masked by 17 equals 16 and the composer is
                // skipping. Example: changed = 16 while skipping jumps to the group end, but
                // changed = 17 or a non-skipping composer always draws.
                if ((changed and 17) != 16 || !composer.skipping) {
                    val modifier = Modifier.padding(24.dp)
                    // Back button, title and the caller's card content are stacked top to bottom,
                    // 14 dp apart, inside 24 dp of padding. onIconClick runs when the arrow is
                    // pressed.
                    runComposable(composer, 0) { Column(modifier, Arrangement.spacedBy(14.dp), Alignment.Start) {
                    IconButton(onIconClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    Text("Administraci\u00f3n", style = MaterialTheme.typography.headlineSmall)
                    cardContent()
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val uiState = target as State<*>
                val selectedEmployeeId = argument as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same skip test as kind 4.
                if ((changed and 17) != 16 || !composer.skipping) {
                    val selected = (uiState.value as AdminUiState).employees
                        .firstOrNull { employee: EmployeeLocalEntity ->
                            employee.employeeId == selectedEmployeeId.value as String
                        }
                    val label = selected?.name ?: "TODOS"
                    runComposable(composer, 0) { Text(label) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val row = target as HoursReportRow
                val summary = argument as HoursSummary
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same skip test as kind 4.
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Name, total time and shift count are stacked 8 dp apart inside 20 dp of
                    // padding.
                    val modifier = Modifier.padding(20.dp)
                    runComposable(composer, 0) { Column(modifier, Arrangement.spacedBy(8.dp), Alignment.Start) {
                    val typography = MaterialTheme.typography
                    Text(row.name, style = typography.titleLarge)
                    val totalMillis = summary.totalMillis
                    // Hours are whole divisions by 3,600,000 and minutes wrap at 60: 5,400,000 ms
                    // gives 1 h and 30 min. The minute string is padded to two digits.
                    Text(
                        "${totalMillis / 3600000} h ${(totalMillis / 60000 % 60).toString().padStart(2, '0')} min",
                        style = typography.headlineMedium,
                    )
                    // The open-entry note is appended only when hasOpenEntry is true, for example
                    // "3 turnos cerrados · entrada abierta".
                    Text(
                        "${summary.closedShifts} turnos cerrados" +
                            (if (summary.hasOpenEntry) " \u00b7 entrada abierta" else ""),
                    )
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val items = target as List<*>
                val onItem = argument as (String) -> Unit
                val constraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // If changed and 6 is 0, the scope's bits are filled in from composer.changed: 4
                // when it changed and 2 when not. Example: changed = 16 gives 18 for an unchanged
                // scope and 20 for a changed one.
                val flags = if ((changed and 6) == 0) {
                    val mask: Int =
                        if (composer.changed(constraintsScope)) 4 else 2
                    changed or mask
                } else {
                    changed
                }
                // Skipping needs flags masked by 19 to equal exactly 18 and the composer to be
                // skipping. Flags 20 mask to 16, so a changed scope always redraws.
                if ((flags and 19) != 18 || !composer.skipping) {
                    runComposable(composer, 0) {
                    val fontScale = LocalDensity.current.fontScale.coerceAtLeast(1.0f)
                    val totalCount = items.size
                    val maxWidth = constraintsScope.maxWidth.value
                    val density = LocalDensity.current
                    val constraints = constraintsScope.constraints
                    // Height is converted from pixel constraints to dp. An unbounded height
                    // becomes infinity, which the first require rejects with
                    // IllegalArgumentException.
                    val maxHeight = if (constraints.hasBoundedHeight) {
                        with(density) { constraints.maxHeight.toDp().value }
                    } else {
                        Float.POSITIVE_INFINITY
                    }
                    // Because fontScale was raised to at least 1, cards never shrink below 220 by
                    // 136 dp. Width grows with font scale only up to 1.5 times, while height grows
                    // without a cap.
                    val minCardWidth = fontScale.coerceAtMost(1.5f) * 220.0f
                    val minCardHeight = fontScale * 136.0f
                    require(
                        totalCount >= 0 && maxWidth.isFinite() && maxHeight.isFinite() &&
                            maxWidth >= 0.0f && maxHeight >= 0.0f
                    )
                    require(minCardWidth > 0.0f && minCardHeight > 0.0f)

                    // Columns follow the available width and the aspect ratio, rows follow the column count.
                    val layout = if (totalCount == 0) {
                        EmployeeGridLayout(0.0f, 1, 0)
                    } else {
                        // maxColumns counts how many minimum-width cards with 12 dp gaps fit, kept
                        // between 1 and the item count. Example with width 1000, scale 1 and 10
                        // items: (1000 + 12) / (220 + 12) = 4.36, giving 4.
                        val maxColumns = (
                            ((maxWidth + 12.0f) / (minCardWidth + 12.0f)).toInt()
                        ).coerceIn(
                            1,
                            totalCount
                        )
                        // columns is the rounded square root of item count times the
                        // width-to-height ratio divided by 1.5, clamped to 1..maxColumns.
                        // Continuing with height 600: sqrt(10 × 1.667 / 1.5) = 3.33, rounded to 3.
                        val columns = (
                            Math.round(
                                Math.sqrt(
                                    (totalCount * (maxWidth.coerceAtLeast(1.0f) / maxHeight.coerceAtLeast(1.0f)) / 1.5f)
                                        .toDouble()
                                ).toFloat()
                            )
                        ).coerceIn(
                            1,
                            maxColumns
                        )
                        // Continuing the example: ceil(10 / 3) = 4 rows.
                        val rows = Math.ceil(totalCount.toDouble() / columns).toInt()
                        // Height left after the 12 dp gaps between rows is split evenly, but never
                        // below minCardHeight: (600 − 3 × 12) / 4 = 141, above 136, so 141. When
                        // the floor wins, the rows together exceed maxHeight and the LazyColumn
                        // scrolls.
                        val cardHeight = ((maxHeight - (rows - 1) * 12.0f) / rows).coerceAtLeast(minCardHeight)
                        EmployeeGridLayout(cardHeight, columns, rows)
                    }

                    val gridModifier = Modifier.fillMaxSize()
                    // This 12 dp spacing is the same gap the column and height formulas above
                    // subtract.
                    val spacing = Arrangement.spacedBy(12.dp)
                    // The grid content is rebuilt only when items, layout or onItem changes, or
                    // when nothing is saved yet. Otherwise the saved grid content is reused.
                    val gridContent = composer.changedInstance(items)
                        .or(composer.changed(layout))
                        .or(composer.changed(onItem))
                        .let { invalidated ->
                            val saved = composer.rememberedValue()
                            if (invalidated || saved === Composer.Empty) {
                                // One lazy item per row of `columns` employees (EmployeeCardRow).
                                val rows = ArrayList(items.chunked(layout.columns))
                                // With 10 items in 3 columns, chunked yields rows of 3, 3, 3 and
                                // 1, so the last lazy item holds a shorter row.
                                val created: LazyListScope.() -> Unit = { this.items(rows.size) { index -> EmployeeCardRow(rows, layout, onItem).invoke(this, index, currentComposer, 0) } }
                                composer.updateRememberedValue(created)
                                created
                            } else saved
                        } as LazyListScope.() -> Unit
                    LazyColumn(gridModifier, verticalArrangement = spacing, content = gridContent)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val icon = target as ImageVector
                val label = argument as String
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same skip test as kind 4.
                if ((changed and 17) != 16 || !composer.skipping) {
                    val fillModifier = Modifier.fillMaxSize()
                    val alignment = Alignment.CenterHorizontally
                    // Icon and label are centred both ways in the full space. The icon is 44 dp,
                    // has no content description and takes the theme's primary colour.
                    runComposable(composer, 0) { Column(fillModifier, Arrangement.Center, alignment) {
                    Icon(
                        icon,
                        null,
                        Modifier.size(44.dp),
                        MaterialTheme.colorScheme.primary,
                    )
                    Text(label, style = MaterialTheme.typography.titleLarge)
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
