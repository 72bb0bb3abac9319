// Stand-in for kotlinx.coroutines DispatchedContinuation (n = the reusable-continuation field updater).
package zb

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * resumeWith throws here, unlike DispatchedContinuation, which dispatches the resume through
 * dispatcher.
 */
class g_2<T>(val dispatcher: ub.x_2, val continuation: Continuation<T>) : Continuation<T> {
    @Volatile
    @JvmField
    var reusable: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val n: AtomicReferenceFieldUpdater<g_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(g_2::class.java, Any::class.java, "reusable")
    }
}
