// Stand-in for Compose graphics' precondition failure helper.
package draw

object DrawErrors {
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
