// Stand-in for the Firestore SDK's value type-code ordinal helper.
package app.core

object TypeCodes {
    fun ordinal(type: Int): Int = throw UnsupportedOperationException()
}
