// Stand-in for the Kotlin compiler's BaseContinuationImpl (base of the cb/*.kt copies; a Continuation under its R8 name ab.d_2).
package cb

import kotlin.coroutines.Continuation

abstract class a_2(val completion: Continuation<Any?>?) : ab.d_2<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = throw UnsupportedOperationException()

    open fun releaseIntercepted() {
    }

    override fun resumeWith(result: Result<Any?>) {
        throw UnsupportedOperationException()
    }
}
