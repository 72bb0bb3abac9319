// Stand-in for Compose UI's PointerId helpers under its R8 name (e = equals).
package a2

object w_2 {
    @JvmStatic
    fun e(first: Long, second: Long): Boolean = first == second
}
