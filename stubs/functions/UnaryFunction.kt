// Stand-in for the Firestore SDK's one-parameter pipeline function evaluator.
package functions

class UnaryFunction(val code: Int, val term: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
