// Stand-in for foundation layout's PaddingValues (start and end padding for a layout direction, in dp).
package layoutpadding

import androidx.compose.ui.unit.LayoutDirection

interface Padding {
    fun start(layoutDirection: LayoutDirection): Float

    fun end(layoutDirection: LayoutDirection): Float
}
