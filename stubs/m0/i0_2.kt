// Stand-in for an R8-merged lambda class (the magnifier's animated position reader).
package m0

class i0_2(val state: Any?, val kind: Int) : kb.a_2 {
    override fun invoke(): Any? = throw UnsupportedOperationException()
}
