// Stand-in for foundation's text-field drag selection observer.
package callbacks

import adjust.SelectionAdjustment
import input.TextValue

class SelectionObserver {
    var manager: Any? = null

    fun updateSelection(value: TextValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        throw UnsupportedOperationException()
    }
}
