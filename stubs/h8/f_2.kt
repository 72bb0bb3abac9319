// Stand-in for Firebase App Check's refresh-listener owner under its R8 name (c = the refresher).
package h8

class f_2 {
    @JvmField
    val c: Any? = null
}
