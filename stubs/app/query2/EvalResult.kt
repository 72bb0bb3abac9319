// Stand-in for the Firestore SDK's pipeline evaluation result (realtime pipelines), under the name the copies use.
package app.query2

open class EvalResult {
    open fun failed(): Boolean = throw UnsupportedOperationException()

    open fun value(): app.util.FieldValue? = throw UnsupportedOperationException()

    companion object {
        @JvmField
        val TRUE = EvalResult()

        @JvmField
        val FALSE = EvalResult()

        @JvmField
        val UNKNOWN = EvalResult()

        @JvmField
        val Unsupported = EvalResult()

        @JvmField
        val NoMatch = EvalResult()

        fun value(value: Any?): EvalResult = throw UnsupportedOperationException()

        fun values(values: Any?): EvalResult = throw UnsupportedOperationException()
    }
}
