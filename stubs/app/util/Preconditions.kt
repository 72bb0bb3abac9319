// Stand-in for the Firestore SDK's Assert helper (fail), as the library copy in src/main/java/app/query2/ConditionFactory.kt calls it.
package app.util

object Preconditions {
    fun fail(format: String, vararg args: Any?): Nothing = throw UnsupportedOperationException()
}
