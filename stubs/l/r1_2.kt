// Stand-in for an animation-core transition launch block (an R8-merged suspend lambda).
package l

import kotlinx.coroutines.CoroutineScope

class r1_2(val target: t1_2, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        throw UnsupportedOperationException()
    }
}
