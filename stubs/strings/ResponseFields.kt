// Stand-in for Firebase App Check's response-field helper (empty strings read as null).
package strings

object ResponseFields {
    fun read(value: String?): String? = if (value.isNullOrEmpty()) null else value
}
