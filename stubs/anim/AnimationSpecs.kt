// Stand-in for animation-core's Animations (per-dimension spec lookup).
package anim

interface AnimationSpecs {
    fun get(index: Int): FloatSpec
}
