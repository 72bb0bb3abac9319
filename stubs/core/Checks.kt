// Stand-in for the Firestore SDK's Assert helper (fail = hardAssert failure).
package core

object Checks {
    fun fail(format: String, vararg args: Any?): Nothing = throw IllegalStateException(String.format(format, *args))
}
