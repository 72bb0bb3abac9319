// Stand-in for animation-core's AnimationResult.
package app.lib

import androidx.compose.animation.core.AnimationEndReason

class AnimationOutcome(val endState: AnimationRunState, val endReason: AnimationEndReason)
