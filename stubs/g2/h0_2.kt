// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package g2

/** Compose ui LayoutNodeDrawScope. */
class h0_2 {
    @JvmField val a: CanvasDrawScope = CanvasDrawScope()

    fun a() {}
    fun y(dp: Float): Float = dp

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
