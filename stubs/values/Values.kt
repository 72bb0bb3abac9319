// Stand-in for the Firestore SDK's Values helpers (NULL_VALUE, string values).
package values

object Values {
    @JvmField
    val NULL_VALUE: core.FieldValue = core.FieldValue()

    fun fromString(value: String?): core.FieldValue = throw UnsupportedOperationException()
}
