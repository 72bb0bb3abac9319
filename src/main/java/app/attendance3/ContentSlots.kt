/*
 * Renders an employee's name as a bold centred heading sized from the available width. Any kind
 * other than 0 lays out a full-width, 20 dp padded, centred BoxWithConstraints and calls a fresh
 * kind-0 instance with that box's scope. Kind 0 reads the scope's maxWidth to size the text.
 * Either kind skips its work when the composer is skipping and the change bits report nothing new.
 */
package app.attendance3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.local.EmployeeLocalEntity

class ContentSlots(
    private val employee: EmployeeLocalEntity,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // If the caller's bits carry no change state for the scope, it is computed here
                // from composer.changed(scope), so the skip test below can see whether the width
                // may differ.
                val mask = if ((bits and 6) != 0) bits else bits or if (composer.changed(scope)) 4 else 2
                if ((mask and 19) != 18 || !composer.skipping) {
                    // Taille proportionnelle à la largeur disponible, bornée entre 24 et 36 sp
                    val size = (scope.maxWidth.value / 12f).coerceIn(24f, 36f)
                    // Example: a maxWidth of 360 dp gives 30 sp with a 36 sp line height. A
                    // maxWidth of 240 dp gives 20, raised to 24, and 600 dp gives 50, capped at
                    // 36.
                    runComposable(composer, 0) { Text(
                        text = employee.name,
                        fontSize = size.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = (size * 1.2f).sp
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                if ((bits and 17) != 16 || !composer.skipping) {
                    // The inner content passes 0 as its change bits, so kind 0 always works out
                    // the scope's change state itself.
                    runComposable(composer, 0) { BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        contentAlignment = Alignment.Center,
                        content = { ContentSlots(employee, 0).invoke(this, currentComposer, 0) }
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
