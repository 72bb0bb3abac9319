// Stand-in for a library class that only library copies in src/main/java use (no job runs it).
package g2

/** Compose ui ContentDrawScope (LayoutNodeDrawScope). */
abstract class h0_2 {
    @JvmField val a: CanvasDrawScope = CanvasDrawScope()

    abstract fun a()

    fun y(dp: Float): Float = dp

    open val layoutDirection: androidx.compose.ui.unit.LayoutDirection
        get() = throw UnsupportedOperationException()

    class CanvasDrawScope {
        @JvmField val a: DrawParams = DrawParams()
        @JvmField var d: o1.v_2? = null

        fun d(): Long = 0L
    }

    class DrawParams {
        @JvmField val c: Canvas = Canvas()
    }

    class Canvas {
        fun l(start: Long, end: Long, paint: o1.v_2) {}
    }
}
