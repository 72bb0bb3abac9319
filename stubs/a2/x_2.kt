// Stand-in for Compose UI's PointerInputChange under its R8 name (a = id, c = position, d = pressed).
package a2

class x_2 {
    @JvmField
    val a: Long = 0L

    @JvmField
    val c: Long = 0L

    @JvmField
    val d: Boolean = false
}
