// Stand-in for animation-core's helpers (copy a vector, run an animation frame by frame).
package app.lib

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector

object AnimationFunctions {
    fun copy(vector: AnimationVector): AnimationVector = throw UnsupportedOperationException()

    suspend fun animate(state: AnimationRunState, animation: Animation<*, *>, startTimeNanos: Long, block: (Any?) -> Any?) {
        throw UnsupportedOperationException()
    }
}
