// Stand-in for the Firestore SDK's pipeline evaluation result builders.
package app.query2

object ResultFactory {
    fun ofList(values: List<app.util.FieldValue>): EvalResult = throw UnsupportedOperationException()

    fun of(value: Boolean): EvalResult = throw UnsupportedOperationException()

    fun ofField(value: app.util.FieldValue): EvalResult = throw UnsupportedOperationException()
}
