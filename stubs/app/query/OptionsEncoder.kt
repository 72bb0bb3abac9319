// Stand-in for the Firestore SDK's stage options encoder.
package app.query

object OptionsEncoder {
    fun encode(put: (String, Any?) -> Unit) {
        throw UnsupportedOperationException()
    }
}
