// Stand-in for the Firestore SDK's ResourcePath (segments, parent).
package model

class ResourcePath {
    val segments: List<String> = emptyList()

    fun parent(): Any = throw UnsupportedOperationException()
}
