// Stand-in for the Firestore SDK's Values helpers (NULL_VALUE, references, encoding).
package model

object Values {
    @JvmField
    val NULL_VALUE: proto.FieldValue? = null

    fun referenceOf(reference: firestore.DocumentRef): proto.FieldValue = throw UnsupportedOperationException()

    fun encode(value: Any): proto.FieldValue = throw UnsupportedOperationException()
}
