// Stand-in for the key factory of the admin employee list (the name CaseLambda's last branch calls).
package app.core2

class IndexedKeyLambda(val kind: Int, val selector: Any?, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
