// Stand-in for animation-core's FloatAnimationSpec under its R8 name.
package l

interface z_2
