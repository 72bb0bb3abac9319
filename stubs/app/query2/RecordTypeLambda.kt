// Stand-in for the content-type factory of the admin employee list (the name CaseLambda's last branch calls).
package app.query2

class RecordTypeLambda(val kind: Int, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
