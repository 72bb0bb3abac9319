// Stand-in for the Firestore SDK's three-parameter pipeline function evaluator.
package app.query2

class NaryFunction(
    val first: (Any?) -> Any?,
    val second: (Any?) -> Any?,
    val third: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
