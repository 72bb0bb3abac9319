// Stand-in for foundation's TextFieldPreparedSelection, with the members the library copies use.
package textselection

import androidx.compose.ui.text.AnnotatedString
import input.TextValue

/**
 * Every method throws here, whereas foundation's TextFieldPreparedSelection moves the cursor and
 * selection and computes the offsets these methods return.
 */
class PreparedSelection {
    lateinit var cursorState: CursorState
    lateinit var annotatedString: AnnotatedString
    var selection: Long = 0L
    lateinit var value: TextValue
    var layoutResult: Any? = null
    var layoutProxy: Any? = null

    fun moveCursorLeft() {
        throw UnsupportedOperationException()
    }

    fun moveCursorRight() {
        throw UnsupportedOperationException()
    }

    fun moveToNextParagraph() {
        throw UnsupportedOperationException()
    }

    fun moveToPreviousParagraph() {
        throw UnsupportedOperationException()
    }

    fun moveToLineStart() {
        throw UnsupportedOperationException()
    }

    fun moveToLineEnd() {
        throw UnsupportedOperationException()
    }

    fun extendSelection() {
        throw UnsupportedOperationException()
    }

    fun isLtr(): Boolean = throw UnsupportedOperationException()

    fun setSelection(start: Int, end: Int) {
        throw UnsupportedOperationException()
    }

    fun previousWordOffset(): Int? = throw UnsupportedOperationException()

    fun nextWordOffset(): Int? = throw UnsupportedOperationException()

    fun verticalOffset(layout: Any, lines: Int): Int = throw UnsupportedOperationException()

    fun pageOffset(layoutProxy: Any, pages: Int): Int = throw UnsupportedOperationException()

    fun deletionCommands(command: Any?): List<*>? = throw UnsupportedOperationException()

    /** foundation's TextPreparedSelectionState (cached x position). */
    class CursorState {
        var cachedX: Float? = null
    }
}
