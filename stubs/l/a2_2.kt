// Stand-in for an R8-merged lambda class of animation-core (vector converters and frame callbacks).
package l

class a2_2(val kind: Int) : kb.c_2 {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
