// Stand-in for foundation's CoreTextField file class (notifyFocusedRect).
package app.core2

object CoreTextFieldKt {
    fun notifyFocusedRect(state: TextFieldState, value: w2.w_2, offsetMapping: w2.p_2) {
        throw UnsupportedOperationException()
    }
}
