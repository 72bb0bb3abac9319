// Stand-in for the Firestore SDK's FieldPath (name; KEY = __name__, EMPTY; segments, append, isEmpty).
package model

class FieldPath(val name: String) {
    val segments: List<String> = emptyList()

    fun isEmpty(): Boolean = throw UnsupportedOperationException()

    fun append(segment: String): Any = throw UnsupportedOperationException()

    fun appendPath(path: FieldPath): Any = throw UnsupportedOperationException()

    fun segment(index: Int): String = throw UnsupportedOperationException()

    companion object {
        @JvmField
        val KEY = FieldPath("__name__")

        @JvmField
        val EMPTY = FieldPath("")
    }
}
