package app.attendance3

import java.time.LocalDate

class LabeledButtonContent(
    private val kind: Int,
    private val label: String,
    private val value: String
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as t0.p_2
                val changed = p3 as Int
                // Content is drawn only when composer.O allows it. The second flag is false when
                // the 0x11 bits of changed equal exactly 16. Otherwise composer.R is called.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    q0.o6_2.b("$label: $value", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.R()
                }
            }
            else -> {
                val composer = p2 as t0.p_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Value must be ISO yyyy-MM-dd text, or LocalDate.parse throws.
                    q0.o6_2.b("$label: ${LocalDate.parse(value).format(dateFormat)}  ▾", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.R()
                }
            }
        }
    }
}
