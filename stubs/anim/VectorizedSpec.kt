// Stand-in for animation-core's VectorizedAnimationSpec.
package anim

interface VectorizedSpec {
    fun isInfinite(): Boolean

    fun durationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long

    /**
     * Abstract here, whereas animation-core's getEndVelocity has a default: the velocity at the
     * end of the duration.
     */
    fun endVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun valueAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun velocityAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}
