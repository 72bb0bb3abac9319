// Stand-in for the Firestore SDK's UserData.ParseContext.
package parse

class ParseContext(val accumulator: Any?, val path: Any?, val arrayElement: Boolean) {
    /**
     * Gives only the bare reason, whereas the Firestore SDK prefixes "Invalid data." and appends
     * the field path.
     */
    fun createError(reason: String): RuntimeException = IllegalArgumentException(reason)

    fun validateSegment(segment: String) {
        throw UnsupportedOperationException()
    }

    fun isWrite(): Boolean = throw UnsupportedOperationException()
}
