// Stand-in for foundation's LegacyTextFieldState, with the members app.core2.TextFieldUpdateCallback uses.
package app.core2

class TextFieldState {
    lateinit var showCursorHandle: t0.u0_2
    lateinit var showFloatingToolbar: t0.u0_2
    lateinit var showSelectionHandleStart: t0.u0_2
    lateinit var showSelectionHandleEnd: t0.u0_2
    var layoutCoordinates: e2.u_2? = null
    var inputSession: w2.b0_2? = null

    /**
     * These throw here, unlike foundation's LegacyTextFieldState, which returns its current state.
     */
    fun layoutResult(): TextLayoutResultProxy? = throw UnsupportedOperationException()

    fun handleState(): HandleState = throw UnsupportedOperationException()

    fun hasFocus(): Boolean = throw UnsupportedOperationException()
}
