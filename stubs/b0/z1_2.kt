// Stand-in for foundation's press-interaction launch block (an R8-merged suspend lambda).
package b0

import kotlinx.coroutines.CoroutineScope

class z1_2(
    val pressedInteraction: t0.u0_2,
    val offset: Long,
    val interactionSource: r.i_2,
    val completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        throw UnsupportedOperationException()
    }
}
