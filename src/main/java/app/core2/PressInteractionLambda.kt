package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun pressInteractionLambda(
    scope: CoroutineScope,
    pressedInteraction: t0.u0_2,
    interactionSource: r.i_2,
    pressScope: p.h1_2,
    offset: Long
) {
    // The second launch starts only after pressScope.f() returns, and it receives that result.
    scope.launch(block = b0.z1_2(pressedInteraction, offset, interactionSource, null, 0))
    val released = pressScope.f()
    scope.launch(block = b0.a2_2(pressedInteraction, released, interactionSource, null))
}
