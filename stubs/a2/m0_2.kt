// Stand-in for Compose UI's AwaitPointerEventScope under its R8 name (a = awaitPointerEvent).
package a2

interface m0_2 {
    fun a(pass: p_2, continuation: kotlin.coroutines.Continuation<*>): Any?
}
