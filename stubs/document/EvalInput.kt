// Stand-in for the Firestore SDK's MutableDocument (placeholder = newInvalidDocument).
package document

class EvalInput {
    companion object {
        fun placeholder(path: DocumentPath): EvalInput = throw UnsupportedOperationException()
    }
}
