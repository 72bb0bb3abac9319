// Stand-in for the Firestore SDK's pipeline value helpers (equality, string values).
package app.query

object EvalFunctions {
    fun valuesEqual(first: Any?, second: Any?): Boolean = throw UnsupportedOperationException()

    fun stringValue(value: String): Any? = throw UnsupportedOperationException()
}
