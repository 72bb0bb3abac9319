// Stand-in for foundation's TextFieldSelectionManager, with the members the library copies use.
package textselection

import androidx.compose.runtime.MutableState
import input.TextValue
import textfield.TextFieldState

/**
 * Each method throws UnsupportedOperationException, unlike foundation's selection manager, whose
 * copy, paste and cut use the clipboard.
 */
class SelectionManager {
    var state: TextFieldState? = null
    var visualTransformation: Any? = null
    var clipboard: Any? = null
    lateinit var canPasteState: MutableState<Any?>

    fun enabled(): Boolean = throw UnsupportedOperationException()

    fun value(): TextValue = throw UnsupportedOperationException()

    fun isEditable(): Boolean = throw UnsupportedOperationException()

    fun copy(cancelSelection: Boolean) {
        throw UnsupportedOperationException()
    }

    fun paste() {
        throw UnsupportedOperationException()
    }

    fun cut() {
        throw UnsupportedOperationException()
    }
}
