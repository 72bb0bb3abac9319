// Stand-in for an illegal-state failure helper.
package guard

object Failures {
    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }
}
