// Stand-in for an R8-merged suspend lambda of foundation pointer input.
package n

class f_2(val target: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
