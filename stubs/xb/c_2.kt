// Stand-in for kotlinx.coroutines' CallbackFlowBuilder (callbackFlow's flow).
package xb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Collecting throws here, unlike callbackFlow, which runs block.
 */
class c_2(val block: kb.e_2, val context: CoroutineContext, val capacity: Int, val onBufferOverflow: wb.a_2) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        throw UnsupportedOperationException()
    }
}
