// Stand-in for Compose text's TextInputSession (updateState).
package input

class InputSession {
    fun updateState(oldValue: TextValue?, newValue: TextValue) {
        throw UnsupportedOperationException()
    }
}
