// Stand-in for Compose UI unit's TextUnitType helpers under an R8 name (a = equals).
package d3

object p_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
