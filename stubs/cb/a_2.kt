// Stand-in for the Kotlin compiler's BaseContinuationImpl (base of the cb/*.kt copies).
package cb

import kotlin.coroutines.Continuation

abstract class a_2(val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>): Continuation<Unit> = throw UnsupportedOperationException()

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = throw UnsupportedOperationException()

    open fun releaseIntercepted() {
    }

    override fun resumeWith(result: Result<Any?>) {
        throw UnsupportedOperationException()
    }
}
