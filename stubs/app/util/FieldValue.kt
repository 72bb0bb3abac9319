// Stand-in for the Firestore SDK's protobuf Value as pipeline evaluation reads it (type = value type code).
package app.util

open class FieldValue {
    fun type(): Int = throw UnsupportedOperationException()

    fun asList(): ListValue = throw UnsupportedOperationException()

    fun isTrue(): Boolean = throw UnsupportedOperationException()

    fun string(): String = throw UnsupportedOperationException()

    /** The array value (items = its values). */
    class ListValue {
        fun items(): List<FieldValue?> = throw UnsupportedOperationException()
    }
}
