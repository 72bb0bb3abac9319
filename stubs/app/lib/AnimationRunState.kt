// Stand-in for animation-core's AnimationState (converter, value state, velocity vector, frame times, running flag).
package app.lib

class AnimationRunState(
    val converter: Any?,
    initialValue: Any?,
    var velocityVector: AnimatedVector,
    val lastFrameTimeNanos: Long,
    val finishedTimeNanos: Long,
    val isRunning: Boolean
) {
    val valueState: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(initialValue)
}
