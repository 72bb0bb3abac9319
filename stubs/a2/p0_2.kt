// Stand-in for Compose UI's SuspendingPointerInputModifierNodeImpl under its R8 name (H0 = awaitPointerEventScope).
package a2

interface p0_2 : c0_2 {
    fun H0(block: Any?, continuation: kotlin.coroutines.Continuation<*>?): Any?
}
