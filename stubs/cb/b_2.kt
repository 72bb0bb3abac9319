// Stand-in for the Kotlin compiler's CompletedContinuation (a = the instance).
package cb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Both members throw UnsupportedOperationException here, where Kotlin's CompletedContinuation
 * throws IllegalStateException.
 */
class b_2 private constructor() : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val a = b_2()
    }
}
