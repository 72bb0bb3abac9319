/*
 * Continuation base that holds a coroutine context and caches an intercepted wrapper of itself:
 * intercepted() builds the wrapper on first use, and releaseIntercepted() disposes of it and
 * resets the cache to a marker.
 */
package cb

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import ub.m_2
import ub.x_2
import zb.g_2

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : a_2(completion) {
    /**
     * The context is taken from completion, so a null completion leaves it null and reading
     * context then throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no interceptor in the context, the continuation itself is cached and returned.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.let { g_2(it as x_2, this) } ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // The interceptor must still be present in the context
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as g_2<*>
            // Wait until no other thread holds the reusable continuation claim
            while (g_2.n.get(dispatched) === zb.b_2.c) {}
            (g_2.n.get(dispatched) as? m_2<*>)?.o()
        }
        this.intercepted = b_2.a
    }
}
