// Stand-in for an R8-merged DataStore suspend lambda (the Preferences update wrapper).
package b4

class c_2(val transform: kb.e_2, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
