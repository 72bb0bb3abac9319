// Stand-in for the Firestore SDK's FieldValue sentinel base (methodName).
package firestore

open class FieldSentinel {
    open fun methodName(): String = throw UnsupportedOperationException()
}
