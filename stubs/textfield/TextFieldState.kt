// Stand-in for foundation's LegacyTextFieldState, with the members the library copies use.
package textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextDecoration
import decoration.TextForegroundStyle
import text.MultiParagraph

class TextFieldState {
    lateinit var selectionPreviewRange: MutableState<Any?>
    lateinit var deletionPreviewRange: MutableState<Any?>
    lateinit var highlightPaint: HighlightPaint
    var selectionBackgroundColor: Long = 0L
    lateinit var keyboardActionRunner: KeyboardActionRunner

    fun layoutResult(): LayoutResultProxy? = throw UnsupportedOperationException()

    /** foundation's TextLayoutResultProxy (value = the layout result). */
    class LayoutResultProxy {
        lateinit var value: TextLayoutResult
    }

    /** Compose text's TextLayoutResult. */
    class TextLayoutResult {
        lateinit var layoutInput: LayoutInput
        lateinit var multiParagraph: MultiParagraph
        var size: Long = 0L

        fun pathForRange(start: Int, end: Int): Any? = throw UnsupportedOperationException()
    }

    /** Compose text's TextLayoutInput. */
    class LayoutInput {
        lateinit var style: Style
        var overflow: Int = 0
    }

    /** Compose text's TextStyle. */
    class Style {
        lateinit var spanStyle: SpanStyle

        fun color(): Long = throw UnsupportedOperationException()
    }

    /** Compose text's SpanStyle. */
    class SpanStyle {
        lateinit var foreground: TextForegroundStyle
        var textDecoration: TextDecoration? = null
        var shadow: Shadow? = null
        var drawStyle: Any? = null
    }

    /** Compose graphics' Paint. */
    class HighlightPaint {
        fun setColor(color: Long) {
            throw UnsupportedOperationException()
        }
    }

    /** foundation's TextFieldKeyboardActionRunner (its scope's text input controller). */
    class KeyboardActionRunner {
        lateinit var scope: Scope
    }

    /** The keyboard action scope. */
    class Scope {
        lateinit var controller: Controller
    }

    /** The text input controller. */
    class Controller {
        fun performImeAction(imeAction: Any?): Boolean = throw UnsupportedOperationException()
    }
}
