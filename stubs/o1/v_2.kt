// Stand-in for a library class that only library copies in src/main/java use (no job runs it).
package o1

/** Compose ui-graphics AndroidPaint, with the Paint() factory and drawOutline helper of its file class. */
class v_2 {
    @JvmField val c: Any = android.graphics.Paint()
    @JvmField var e: Any? = null
    @JvmField var b: Int = 0

    fun o(style: Int) {}
    fun i(filter: j_2?) { e = filter }
    fun g(blendMode: Int) { b = blendMode }
    fun n(width: Float) {}
    fun b(): Int = 0
    fun l(cap: Int) {}
    fun c(): Int = 0
    fun m(join: Int) {}
    fun j(quality: Int) {}

    companion object {
        @JvmStatic fun g(): v_2 = v_2()

        // d = Color(Long), as ScreenTextContent calls it.
        @JvmStatic fun d(value: Long): Long = throw UnsupportedOperationException()

        fun l(drawScope: q1.d_2, outline: v_2, brush: Any?) {}
    }
}
