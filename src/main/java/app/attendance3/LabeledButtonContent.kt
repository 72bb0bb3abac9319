package app.attendance3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import java.time.LocalDate

class LabeledButtonContent(
    private val kind: Int,
    private val label: String,
    private val value: String
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Content is drawn only when composer.O allows it. The second flag is false when
                // the 0x11 bits of changed equal exactly 16. Otherwise composer.R is called.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    runComposable(composer, 0) { Text("$label: $value") }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Value must be ISO yyyy-MM-dd text, or LocalDate.parse throws.
                    runComposable(composer, 0) { Text("$label: ${LocalDate.parse(value).format(dateFormatter)}  ▾") }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
