// Stand-in for the merged state-setter lambda; case 22 clears the message holder (inferred from the dismiss it serves).
package stateactions

import androidx.compose.runtime.MutableState

class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
