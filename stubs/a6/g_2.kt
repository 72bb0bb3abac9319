// Stand-in for WorkManager's WorkConstraintsTracker (the controllers it consults).
package a6

class g_2 {
    // PathBuilder-shaped members, as ScreenTextContent calls them (a = the nodes).
    @JvmField val a: Any? = null

    fun a(): Unit = throw UnsupportedOperationException()
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, dx: Float, dy: Float): Unit = throw UnsupportedOperationException()
    fun d(x: Float): Unit = throw UnsupportedOperationException()
    fun e(dx: Float): Unit = throw UnsupportedOperationException()
    fun f(x: Float, y: Float): Unit = throw UnsupportedOperationException()
    fun g(dx: Float, dy: Float): Unit = throw UnsupportedOperationException()
    fun h(x: Float, y: Float): Unit = throw UnsupportedOperationException()
    fun j(x2: Float, y2: Float, dx: Float, dy: Float): Unit = throw UnsupportedOperationException()
    fun k(y: Float): Unit = throw UnsupportedOperationException()
    fun l(dy: Float): Unit = throw UnsupportedOperationException()
}
