// Stand-in for foundation's TextFieldKeyInput, with the members the library copies use.
package textfield

import input.TextValue
import support.StackEntry
import textselection.SelectionManager

class KeyCommandHandler {
    lateinit var selectionManager: SelectionManager
    var singleLine: Boolean = false
    lateinit var state: TextFieldState
    var imeAction: Any? = null
    var undoManager: UndoManager? = null
    lateinit var onValueChange: (Any?) -> Any?

    fun applyCommands(commands: List<*>) {
        throw UnsupportedOperationException()
    }

    /** foundation's text-field UndoManager (stacks and stored size). */
    class UndoManager {
        var undoStack: StackEntry? = null
        var redoStack: StackEntry? = null
        var storedChars: Int = 0

        fun record(value: TextValue) {
            throw UnsupportedOperationException()
        }
    }
}
