// Stand-in for Firebase App Check's token refresher under its R8 name (b = next refresh time, c = delay seconds, d = handler, e = refresh task; f = the logger).
package h8

class g_2 {
    @JvmField
    var b: Long = 0L

    @JvmField
    var c: Long = 0L

    lateinit var d: android.os.Handler
    lateinit var e: Runnable

    companion object {
        @JvmField
        val f = ra.a_2()
    }
}
