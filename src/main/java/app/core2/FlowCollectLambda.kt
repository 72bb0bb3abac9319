package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun flowCollectLambda(
    scope: CoroutineScope,
    stateHolder: t0.u0_2,
    sink: r.i_2,
    state: p.h1_2,
    amount: Long
) {
    // The second launch starts only after state.f() returns, and it receives that result.
    scope.launch(block = b0.z1_2(stateHolder, amount, sink, null, 0))
    val released = state.f()
    scope.launch(block = b0.a2_2(stateHolder, released, sink, null))
}
