// Stand-in for Compose UI's Measurable under an invented name (measure with packed constraints).
package app.measure

import androidx.compose.ui.layout.Placeable

interface MeasuredChild {
    fun measure(constraints: Long): Placeable
}
