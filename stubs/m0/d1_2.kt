// Stand-in for an R8-merged suspend lambda of foundation text selection (constructor: block, completion, kind).
package m0

class d1_2(val block: kb.c_2, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
