// Stand-in for Room's TransactionElement (the coroutine-context element of a running transaction).
package app.session

import kotlin.coroutines.CoroutineContext

class SyncSession : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<SyncSession>
}
