// Stand-in for Kotlin's listOf(element).
package lists

object ListFactory {
    fun singletonList(element: Any?): List<Any?> = throw UnsupportedOperationException()
}
