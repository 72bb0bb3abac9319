// Stand-in for Compose UI's ContentDrawScope, with the members the library copies use.
package drawing

import androidx.compose.ui.unit.LayoutDirection
import graphics.DrawCanvas

interface ContentDrawScope {
    val canvasScope: CanvasScope
    val layoutDirection: LayoutDirection

    fun toPx(dp: Float): Float

    fun drawContent()

    /** The canvas draw scope (packed size, draw context). */
    interface CanvasScope {
        val drawContext: CanvasDrawContext

        fun size(): Long
    }

    /** The draw context (packed size, canvas, transform). */
    interface CanvasDrawContext {
        val transform: Any?

        fun size(): Long

        fun canvas(): DrawCanvas
    }
}
