/*
 * Implements a three-argument function whose behavior is fixed by the integer kind given at
 * construction, so one class serves as many different content callbacks. Most kinds treat the
 * arguments as a row scope, a composer and an integer of change flags. These kinds either emit one
 * fixed Spanish button label or skip to the end of the group. Kind 0 builds a modifier that draws
 * with a callback remembered per theme value, and kind 2 lays out a padded, full-width, filled box
 * for a tab item. Kinds 3 and 4 measure a child inset by a spacing and place it. The cast types
 * depend on the kind, so a caller that passes argument types that don't fit the kind gets a
 * ClassCastException.
 */
package app.core2

import app.attendance2.Composer
import app.background.Backgrounds
import app.callbacks.DrawCallback
import app.constraints.ConstraintMath
import app.constraints.PackedConstraints
import app.drawing.DrawModifiers
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.foundation.layout.RowScope
import app.layout.LayoutBox
import app.layout.Paddings
import app.layout.Sizes
import app.measure.MeasuredChild
import app.measure.MeasuringScope
import androidx.compose.ui.Modifier
import app.paint.Shapes
import app.spacing.OffsetPlacer
import app.spacing.Spacings
import app.tabs.TabDefaults
import app.tabs.TabItem
import app.theme.ThemeLocals
import app.theme.ThemeValue
import app.ui.TextStyles

// Shared content lambda; [kind] selects which button label, modifier or layout it produces.
class ButtonContentProvider(
    @JvmField val kind: Int
) : Function3<Any, Any, Any, Any> {
    /**
     * Dispatches on kind for every call, and the class keeps no state between calls apart from
     * what the composer remembers. The meaning of receiver1, receiver2 and argument changes with
     * each branch, so each branch casts all three before using them.
     */
    override operator fun invoke(receiver1: Any, receiver2: Any, argument: Any): Any {
        return when (kind) {
            0 -> {
                // Kind 0 returns the combined modifier rather than Unit. Kinds 3
                // and 4 return the result of place.
                val receiver = receiver1 as Modifier
                // This branch casts to the project's own Composer type, while kinds 9, 10 and 20
                // cast to the Compose runtime Composer instead, so the caller must hand over the
                // type that matches the kind.
                val composer = receiver2 as Composer
                // Opens a replaceable group that the endGroup call below closes; the two calls
                // must stay paired on this path or the composer's group structure goes out of
                // balance.
                composer.startReplaceGroup(-2126899193)
                // The theme local is read inside the group, so the current theme value is what
                // gets compared against the remembered one below.
                val themeValue = (composer.consume(ThemeLocals.LOCAL) as ThemeValue).value
                val changed = composer.changed(themeValue)
                var remembered = composer.rememberedValue()
                // The callback is rebuilt only when the theme value differs from the one recorded
                // last time, or when nothing has been remembered at this slot yet (the runtime's
                // Empty marker). Otherwise the earlier DrawCallback is reused, so repeated
                // compositions with the same theme value keep one instance.
                if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = DrawCallback(1, themeValue)
                    // Stores the new callback in the same slot that rememberedValue reads, so the
                    // next composition finds it there.
                    composer.updateRememberedValue(remembered)
                }
                // The remembered slot is typed as Any?, so it is cast back to the one-argument
                // function that drawWith expects.
                val onDraw = remembered as Function1<Any?, Any?>
                // drawWith is applied to a fresh Modifier and then appended with then, so the
                // drawing comes after whatever the receiver modifier already holds.
                val result = receiver.then(DrawModifiers.drawWith(Modifier, onDraw))
                composer.endGroup(false)
                result
            }
            1 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                // The flags arrive boxed as Any and are unboxed to Int; only bits 0 and 4 are
                // examined below.
                val changedFlags = argument as Int
                // The first argument is bit 0 of the flags. The second is false only when bits 0
                // and 4 (mask 0x11) read exactly 16, meaning bit 4 is set and bit 0 is clear.
                // Flags 16 give false, while 17 or 0 give true; whether the label is then emitted
                // is decided by shouldExecute.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cerrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    // skipToGroupEnd is called in place of the label call, so this path emits no
                    // new content.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val receiver = receiver1 as TabItem
                val composer = receiver2 as Composer
                var changedFlags = argument as Int
                // When bits 1 and 2 (mask 6) are both zero, the caller gave no change state for
                // the receiver, so it is worked out here: 4 if changedInstance reports the tab
                // item as a different instance, otherwise 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changedInstance(receiver)) 4 else 2
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and the test is false only at 18. Example:
                // incoming flags 16 with an unchanged tab item become 18, giving false. With a
                // changed item they become 20, and 20 masked with 19 is 16, giving true.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The modifier chain is built from the inside out. Padding with 0f and
                    // TabDefaults.INSET comes first, then full width at fraction 1f and the fixed
                    // TabDefaults.HEIGHT, then the background, and the finished modifier is passed
                    // to LayoutBox.render.
                    Paddings.pad(
                        Modifier,
                        0f,
                        TabDefaults.INSET, 1
                    )
                        .let {
                            Sizes.height(
                                Sizes.fillWidth(it, 1f),
                                TabDefaults.HEIGHT
                            )
                        }
                        .let {
                            // The fill comes from the tab item passed as receiver1, which is why a
                            // different tab item instance makes the check above true.
                            // Shapes.DEFAULT is used as the shape.
                            Backgrounds.background(
                                it,
                                receiver.fill, Shapes.DEFAULT
                            )
                        }
                        .let {
                            LayoutBox.render(
                                it, composer, 0
                            )
                        }
                } else {
                    // Reached only when shouldExecute returns false for the flags worked out
                    // above, such as 18 for an unchanged item.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val receiver = receiver1 as MeasuringScope
                val measurable = receiver2 as MeasuredChild
                val constraints = argument as PackedConstraints
                // Measure the child with the horizontal spacing taken off both sides.
                val offset = receiver.toPixels(Spacings.HORIZONTAL)
                val packed = constraints.packed
                val doubled = offset * 2
                // ConstraintMath.inset gets the doubled offset as its first amount and 0 as its
                // second, together with the raw packed value unwrapped from PackedConstraints;
                // kind 4 swaps the two amounts.
                val placed = measurable.measure(ConstraintMath.inset(doubled, 0, packed))
                val height = placed.height
                // The reported width is the child's measured width minus doubled, and the height
                // is the child's own. Example: offset 8 gives doubled 16, so a child measured at
                // 120 by 40 is reported as 104 by 40. No alignment lines are passed, and
                // OffsetPlacer receives the offset, the flag 1 and the measured child.
                receiver.place(placed.width - doubled, height, emptyMap<Any?, Any?>(), OffsetPlacer(offset, 1, placed))
            }
            4 -> {
                val receiver = receiver1 as MeasuringScope
                val measurable = receiver2 as MeasuredChild
                val constraints = argument as PackedConstraints
                // Measure the child with the vertical spacing taken off both sides.
                val offset = receiver.toPixels(Spacings.VERTICAL)
                val packed = constraints.packed
                val doubled = offset * 2
                // Mirrors kind 3 with the amounts swapped: 0 first and doubled second, so the
                // inset comes from the vertical spacing.
                val placed = measurable.measure(ConstraintMath.inset(0, doubled, packed))
                val height = placed.height - doubled
                // Here the height is reduced and the width kept. Example: offset 6 gives doubled
                // 12, so a child measured at 200 by 50 is reported as 200 by 38. OffsetPlacer gets
                // the flag 0 where kind 3 passes 1.
                receiver.place(placed.width, height, emptyMap<Any?, Any?>(), OffsetPlacer(offset, 0, placed))
            }
            5 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Follows the same pattern as kind 1 and differs only in the label text. Every
                    // label kind passes the same fixed trailing arguments to renderLabel, so all
                    // their labels share one styling path.
                    TextStyles.renderLabel(
                        "Reintentar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cerrar sesión", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                // Kinds 7, 8, 19, 22 and 25 all render the same Cancelar label, so choosing among
                // them gives identical output from this class.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val receiver = receiver1 as RowScope
                // Kinds 9, 10 and 20 cast to the Compose runtime Composer and test its skipping
                // property directly, without going through shouldExecute.
                val composer = receiver2 as androidx.compose.runtime.Composer
                val changedFlags = argument as Int
                // The label runs when bits 0 and 4 of the flags don't read exactly 16, or when the
                // composer is not skipping. Only flags of 16 while skipping reach skipToGroupEnd.
                // Example: flags 17 always run, and flags 16 run only if skipping is false.
                if ((changedFlags and 0x11) != 16 || !composer.skipping) {
                    // The text goes through o6_2.b here instead of TextStyles.renderLabel, with
                    // the same argument layout and trailing values.
                    app.ui.o6_2.b(
                        "ENTRADA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as androidx.compose.runtime.Composer
                val changedFlags = argument as Int
                // Uses the same runtime-Composer test as kind 9; only the SALIDA text differs.
                if ((changedFlags and 0x11) != 16 || !composer.skipping) {
                    app.ui.o6_2.b(
                        "SALIDA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Entrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                // Bit 0 and the 0x11 test are computed exactly as in kind 1; only the text
                // differs.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Activar dispositivo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Calcular horas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Exportar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Descargar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Compartir", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                // Renders the longest label here as a single string; the row scope is not used to
                // split it.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar y cerrar sesión", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Desactivar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val receiver = receiver1 as RowScope
                // Like kinds 9 and 10, this branch uses the runtime Composer and its skipping
                // property.
                val composer = receiver2 as androidx.compose.runtime.Composer
                val changedFlags = argument as Int
                if ((changedFlags and 0x11) != 16 || !composer.skipping) {
                    // The login icon of material-icons-extended.
                    val icon = androidx.compose.material.icons.Icons.AutoMirrored.Filled.Login
                    // The icon is emitted before the label in the same row, so it appears first.
                    // Its content description is null, which leaves the adjacent text as the only
                    // label. runComposable receives the composer, the value 48 and a lambda that
                    // calls Icon.
                    app.attendance3.runComposable(composer, 48) { androidx.compose.material3.Icon(icon, null) }
                    // The leading space in the text is the only gap between icon and label, since
                    // no spacer is emitted between them.
                    app.ui.o6_2.b(
                        " Iniciar sesión", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Eliminar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Guardar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Continuar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Kinds 26 and 27 both render Filtrar with the same arguments.
                    TextStyles.renderLabel(
                        "Filtrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Filtrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Follows the same flag test and skip path as the other label kinds.
                    TextStyles.renderLabel(
                        "Ahora no", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind not matched above, including negative values and values over 28, lands
                // here and renders Exportar, the same text as kind 14.
                val receiver = receiver1 as RowScope
                val composer = receiver2 as Composer
                val changedFlags = argument as Int
                // The same bit 0 and 0x11 test as kind 1 decides between rendering and skipping.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TextStyles.renderLabel(
                        "Exportar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
