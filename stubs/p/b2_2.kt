// Stand-in for foundation's NestedScrollScope under its R8 name.
package p

interface b2_2 {
    fun a(source: Int, offset: Long)
}
