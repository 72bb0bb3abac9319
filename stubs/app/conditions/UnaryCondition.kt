// Stand-in for a Firestore SDK pipeline function of one parameter evaluator (kind picks IsNull / IsNotNull).
package app.conditions

class UnaryCondition(val kind: Int, val param: (Any) -> Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
