// Stand-in for a Firestore SDK pipeline function built from its parameter evaluators (kind picks the operator).
package app.query2

class OperatorFunction(val kind: Int, val params: List<(Any) -> Any>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
