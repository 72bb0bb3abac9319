// Stand-in for the Firestore SDK's Assert helpers (hardAssert, fail).
package proto

object Preconditions {
    fun checkState(condition: Boolean, message: String) {
        check(condition) { message }
    }

    fun fail(format: String, vararg args: Any?): Nothing = throw IllegalStateException(String.format(format, *args))
}
