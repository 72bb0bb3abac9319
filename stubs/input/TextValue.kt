// Stand-in for Compose text's TextFieldValue (annotated string, packed selection, copy).
package input

import androidx.compose.ui.text.AnnotatedString

class TextValue {
    lateinit var annotatedString: AnnotatedString
    var selection: Long = 0L

    companion object {
        fun copyWith(value: TextValue, annotatedString: AnnotatedString, selection: Long, mask: Int): TextValue = throw UnsupportedOperationException()
    }
}
