// Plain stand-in for the Preconditions helper the library copy in src/main/java/firestore/ListenerAdapter.kt calls.
package support

object Preconditions {
    fun checkState(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }
}
