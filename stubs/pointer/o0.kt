// Stand-in for an R8-merged suspend lambda (Firebase heartbeat storage read block).
package pointer

class o0(val storage: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
