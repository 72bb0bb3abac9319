// Stand-in for animation-core's AnimationVector.
package app.lib

class AnimatedVector
