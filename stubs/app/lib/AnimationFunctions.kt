// Stand-in for animation-core's helpers (copy a vector, run an animation frame by frame).
package app.lib

object AnimationFunctions {
    fun copy(vector: AnimatedVector): AnimatedVector = throw UnsupportedOperationException()

    suspend fun animate(state: AnimationRunState, animation: AnimationPlan, startTimeNanos: Long, block: (Any?) -> Any?) {
        throw UnsupportedOperationException()
    }
}
