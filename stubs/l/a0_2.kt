// Stand-in for animation-core's FloatSpringSpec under its R8 name.
package l

class a0_2(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : z_2
