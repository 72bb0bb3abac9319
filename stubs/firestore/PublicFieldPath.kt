// Stand-in for the Firestore SDK's public FieldPath (fromDotSeparatedPath, internalPath).
package firestore

class PublicFieldPath(val internalPath: model.FieldPath) {
    companion object {
        fun fromDotSeparated(path: String): PublicFieldPath = throw UnsupportedOperationException()
    }
}
