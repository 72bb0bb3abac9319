// Plain stand-in for gRPC's named daemon thread factory, as the library copy in src/main/java/firestore/Helpers.kt calls it.
package grpc

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object ThreadFactories {
    fun named(format: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Executors.defaultThreadFactory().newThread(runnable).apply {
                name = String.format(format, count.getAndIncrement())
                isDaemon = true
            }
        }
    }
}
