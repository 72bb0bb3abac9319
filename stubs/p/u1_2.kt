// Stand-in for an R8-merged suspend lambda (foundation's nested-scroll post-fling block).
package p

class u1_2(val node: w1_2, val velocity: Long, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
