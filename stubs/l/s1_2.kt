// Stand-in for an animation-core DisposableEffect result under its R8 name.
package l

class s1_2
