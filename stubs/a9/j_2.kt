// Stand-in for an R8-merged lambda class (an animation end callback).
package a9

class j_2(val kind: Int) : kb.c_2 {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
