// Stand-in for foundation's magnifier defaults under an R8 name (b = the Offset converter, c = the unspecified offset).
package m0

object j0_2 {
    @JvmField val b: Any? = null
    @JvmField val c: Long = 0L
}
