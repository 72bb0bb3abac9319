// Stand-in for an R8-merged lambda class of Compose runtime (a frame callback wrapper).
package f1

class b_2(val kind: Int, val block: Any?) : kb.c_2 {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
