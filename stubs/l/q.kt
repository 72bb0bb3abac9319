// Stand-in for animation-core's Animations (per-dimension spec lookup) under its R8 name.
package l

interface q {
    fun get(index: Int): z_2
}
