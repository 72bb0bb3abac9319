// Stand-in for Compose UI text's FontFamily.Resolver under its R8 name (b = resolve).
package v2

class e_2 {
    fun b(family: Any?, weight: Any?, style: Int, synthesis: Int): Any? = throw UnsupportedOperationException()
}
