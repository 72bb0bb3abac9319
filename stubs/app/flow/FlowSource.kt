// Stand-in for a channelFlow block holder (produceInto = run the block in the producer scope).
package app.flow

import kotlinx.coroutines.channels.ProducerScope

class FlowSource {
    suspend fun produceInto(scope: ProducerScope<Any?>): Unit = throw UnsupportedOperationException()
}
