// Stand-in for a Compose focus manager under its R8 name.
package v0

interface b_2 {
    fun k(focus: p.f_2)
}
