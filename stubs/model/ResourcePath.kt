// Stand-in for the Firestore SDK's ResourcePath (segments, canonical string, parent).
package model

class ResourcePath {
    val segments: List<String> = emptyList()

    fun canonical(): Any = throw UnsupportedOperationException()

    fun parent(): Any = throw UnsupportedOperationException()
}
