// Stand-in for a flow operator holder (collectInto = run the operator into the collector).
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FlowOperator {
    suspend fun collectInto(collector: FlowCollector<Any?>): Unit = throw UnsupportedOperationException()
}
