// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package o1

/** Compose ui-graphics AndroidPaint. */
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
    }
}
