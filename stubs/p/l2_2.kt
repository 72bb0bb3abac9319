// Stand-in for foundation's tap-gesture helpers under an R8 name (b = awaitFirstDown).
package p

object l2_2 {
    @JvmStatic
    fun b(scope: a2.m0_2, continuation: kotlin.coroutines.Continuation<*>, defaults: Int): Any? = throw UnsupportedOperationException()
}
