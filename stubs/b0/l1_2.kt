// Stand-in for an R8-merged suspend lambda of foundation's text-field pointer input.
package b0

class l1_2(val scope: a2.c0_2, val value: p1_2, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
