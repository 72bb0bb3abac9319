// Stand-in for foundation's ScrollScope under its R8 name (a = scrollBy).
package p

interface z1_2 {
    fun a(delta: Float): Float
}
