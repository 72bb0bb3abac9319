// Stand-in for foundation's TextFieldScrollerPosition (a = the offset state; a(...) = update).
package app.core2

class TextFieldScrollerPosition {
    @JvmField
    val a: Offset = Offset()

    fun a(orientation: androidx.compose.foundation.gestures.Orientation, cursorRect: Any?, containerSize: Int, textFieldSize: Int) {
        throw UnsupportedOperationException()
    }

    /** The scroll offset state (g = its float value). */
    class Offset {
        fun g(): Float = throw UnsupportedOperationException()
    }
}
