/*
 * Runs one animation of an AnimatedValue as a suspend call. It seeds the velocity, publishes the
 * target and the running flag, then animates a copy of the current state frame by frame. It
 * returns that state together with the reason the animation stopped.
 */
package app.lib

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector
import app.core2.CaseLambda
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs an animation from the current state of [animatable] and reports why it ended.
 */
class RunAnimationBlock(
    @JvmField val animatable: AnimatedValue,
    @JvmField val initialVelocity: Any?,
    @JvmField val animation: Animation<*, *>,
    @JvmField val startTimeNanos: Long,
    @JvmField val block: Function1<Any?, Unit>?
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            // The velocity is converted before the state is copied below, so the copy starts with
            // this initial velocity.
            animatable.state.velocityVector = animatable.converter.toVector.invoke(initialVelocity) as AnimationVector
            val targetValue = animation.targetValue
            animatable.target.value = targetValue
            animatable.running.value = true
            val current = animatable.state
            val value = current.valueState.value
            val velocity = AnimationFunctions.copy(current.velocityVector)
            val lastFrameTimeNanos = current.lastFrameTimeNanos
            val isRunning = current.isRunning
            val endState = AnimationRunState(current.converter, value, velocity, lastFrameTimeNanos, Long.MIN_VALUE, isRunning)
            val boundReached = Ref.BooleanRef()
            AnimationFunctions.animate(endState, animation, startTimeNanos, CaseLambda(animatable, endState, block, boundReached, 1))
            // The reason is BoundReached only if the per-frame lambda set the flag during animate;
            // otherwise it is Finished.
            val reason = if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            AnimatedValue.endAnimation(animatable)
            return AnimationOutcome(endState, reason)
        } catch (e: CancellationException) {
            // endAnimation runs on a normal end and on cancellation. Other exceptions propagate
            // without it.
            AnimatedValue.endAnimation(animatable)
            throw e
        }
    }
}
