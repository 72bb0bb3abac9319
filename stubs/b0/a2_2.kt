// Stand-in for foundation's release-interaction launch block (an R8-merged suspend lambda).
package b0

import kotlinx.coroutines.CoroutineScope

class a2_2(
    val pressedInteraction: t0.u0_2,
    val released: Boolean,
    val interactionSource: r.i_2,
    val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        throw UnsupportedOperationException()
    }
}
