// Stand-in for an R8-merged suspend lambda of foundation's context-menu pointer input.
package f0

class b_2(val onEvent: kb.c_2?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
