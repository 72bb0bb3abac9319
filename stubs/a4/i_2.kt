// Stand-in for an R8-generated when-mapping helper (b = ordinal lookup, a = ordinal equality).
package a4

object i_2 {
    @JvmStatic
    fun b(value: Any?): Int = throw UnsupportedOperationException()

    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
