// Stand-in for the Firestore SDK's two-parameter pipeline function evaluator.
package functions

class BinaryFunction(val left: (Any?) -> Any?, val right: (Any?) -> Any?, val code: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
