// Stand-in for an R8-merged suspend lambda (activity-compose's predictive-back collection block).
package ba

class k_2(val controller: Any?, val callback: kb.e_2, val job: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
