// Stand-in for an R8-merged suspend lambda of foundation (a gesture channel block; DateRangeCoroutine's library case builds it).
package b0

class p0_2(val state: Any?, val target: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    constructor(channel: Any?, completion: Any?, kind: Int) : this(channel, null, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
