// Stand-in for animation-core's VectorizedFloatAnimationSpec that a spec wrapper delegates to.
package support

/**
 * Each method throws, unlike VectorizedFloatAnimationSpec, which computes durations, values and
 * velocities.
 */
class SpecDelegate {
    fun durationNanos(a: anim.AnimationVector, b: anim.AnimationVector, c: anim.AnimationVector): Long = throw UnsupportedOperationException()

    fun endVelocity(a: anim.AnimationVector, b: anim.AnimationVector, c: anim.AnimationVector): anim.AnimationVector = throw UnsupportedOperationException()

    fun valueAt(t: Long, a: anim.AnimationVector, b: anim.AnimationVector, c: anim.AnimationVector): anim.AnimationVector = throw UnsupportedOperationException()

    fun velocityAt(t: Long, a: anim.AnimationVector, b: anim.AnimationVector, c: anim.AnimationVector): anim.AnimationVector = throw UnsupportedOperationException()
}
