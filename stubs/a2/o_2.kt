// Stand-in for Compose UI's PointerEvent under its R8 name (a = changes).
package a2

class o_2 {
    @JvmField
    val a: Any? = null
}
