// Stand-in for an R8-merged lambda class (default-value factories for composition locals).
package b0

class h_2(val kind: Int) : kb.a_2 {
    override fun invoke(): Any? = throw UnsupportedOperationException()
}
