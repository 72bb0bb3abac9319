// Stand-in for an R8-merged suspend lambda (foundation text cursor blink block).
package a4

class k_2(val target: Any?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
