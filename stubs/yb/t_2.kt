// Stand-in for kotlinx.coroutines.flow's SafeCollector under its R8 name.
package yb

import kotlin.coroutines.CoroutineContext

class t_2(val collector: xb.i_2<Any?>, val collectContext: CoroutineContext) : xb.i_2<Any?> {
    override suspend fun h(value: Any?) {
        throw UnsupportedOperationException()
    }

    fun releaseIntercepted() {
        throw UnsupportedOperationException()
    }
}
