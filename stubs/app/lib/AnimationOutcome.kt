// Stand-in for animation-core's AnimationResult.
package app.lib

class AnimationOutcome(val endState: AnimationRunState, val endReason: EndReason)
