// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name (the real COROUTINE_SUSPENDED marker).
package bb

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
