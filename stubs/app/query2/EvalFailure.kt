// Stand-in for the Firestore SDK's pipeline evaluation error result.
package app.query2

class EvalFailure private constructor() : EvalResult() {
    companion object {
        @JvmField
        val ERROR = EvalFailure()
    }
}
