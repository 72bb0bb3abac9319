// Stand-in for the Firestore SDK's value comparator.
package app.query

object FieldComparators {
    fun comparator(first: app.util.FieldValue, second: app.util.FieldValue): Int = throw UnsupportedOperationException()
}
