// Stand-in for a play-services logging helper under its R8 name (f = log an exception).
package v6

object t_2 {
    @JvmStatic
    fun f(exception: Exception?) {
    }
}
