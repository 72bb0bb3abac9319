// Stand-in for an R8-merged suspend lambda (Firebase heartbeat storage read of one key).
package app.core2

class p0_2(val storage: Any?, val key: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
