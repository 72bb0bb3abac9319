// Stand-in for animation-core's AnimationVector.
package anim

open class AnimationVector
