// Stand-in for animation-core's FloatAnimationSpec.
package anim

interface FloatSpec
