// Stand-in for the Firestore SDK's pipeline expression value.
package app.value

class QueryValue {
    fun isTruthy(): Boolean = throw UnsupportedOperationException()
}
