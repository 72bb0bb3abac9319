// Stand-in for the Firestore SDK's remote document cache (read = get).
package local

class DocumentCache {
    fun read(path: document.DocumentPath): document.EvalInput = throw UnsupportedOperationException()
}
