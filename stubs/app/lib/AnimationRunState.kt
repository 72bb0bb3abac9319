// Stand-in for animation-core's AnimationState (converter, value state, velocity vector, frame times, running flag).
package app.lib

import androidx.compose.animation.core.AnimationVector

class AnimationRunState(
    val converter: Any?,
    initialValue: Any?,
    var velocityVector: AnimationVector,
    val lastFrameTimeNanos: Long,
    val finishedTimeNanos: Long,
    val isRunning: Boolean
) {
    val valueState: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(initialValue)
}
