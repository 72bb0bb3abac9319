/*
 * Draws the text of a labelled button inside Compose, as "label: value". Kind 0 shows the value as
 * it is. Any other kind reads the value as a date, formats it and adds a dropdown arrow. Both
 * kinds skip drawing when the change bits allow it.
 */
package app.attendance3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import java.time.LocalDate

class LabeledButtonContent(
    private val kind: Int,
    private val label: String,
    private val value: String
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Content is drawn unless the 0x11 bits of changed equal exactly 16 and the
                // composer is skipping; then composer.skipToGroupEnd is called.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The changed bits come from the Compose caller; only 16 in the 0x11 mask
                    // marks the inputs as unchanged.
                    runComposable(composer, 0) { Text("$label: $value") }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The value must be an ISO yyyy-MM-dd date, or LocalDate.parse throws
                    // DateTimeParseException while composing.
                    runComposable(composer, 0) { Text("$label: ${LocalDate.parse(value).format(dateFormatter)}  ▾") }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
