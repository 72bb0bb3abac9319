package app.attendance

import kotlin.coroutines.coroutineContext

/** Flujo que, según su tipo, reenvía otro flujo, emite un valor fijo o ejecuta un bloque emisor. */
class ErrorMappingFlow(
        val source: Any?,
        val kind: Int
) : xb.h_2 {
    /**
     * Uses kind 3, which runs the block through the else branch.
     */
    constructor(block: suspend xb.i_2<Any?>.() -> Unit) : this(block, 3)

    override suspend fun a(collector: xb.i_2<Any?>) {
        when (kind) {
            0 -> (source as xb.e0_2<Any?>).a(ErrorMappingCollector(collector, 0))
            1 -> (source as xb.o_2).a(ErrorMappingCollector(collector, 1))
            // Emits the source value itself exactly once.
            2 -> collector.h(source)
            else -> {
                val safeCollector = yb.t_2(collector, coroutineContext)
                try {
                    (source as suspend xb.i_2<Any?>.() -> Unit)(safeCollector)
                } finally {
                    // Runs in finally so the release happens even when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
