// Stand-in for the Kotlin compiler's RestrictedContinuationImpl.
package cb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Unlike Kotlin's RestrictedContinuationImpl, this never requires completion's context to be
 * EmptyCoroutineContext.
 */
abstract class g_2(completion: Continuation<Any?>?) : a_2(completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
