// Stand-in for an R8-merged suspend lambda (a foundation gesture channel block).
package b0

class p0_2(val channel: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
