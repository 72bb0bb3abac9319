// Stand-in for animation-core's Animation (targetValue).
package app.lib

class AnimationPlan {
    val targetValue: Any? = null
}
