/*
 * A property reference whose get reads the ctrl modifier of a compose KeyEvent. Any other receiver
 * fails the cast.
 */
package app.core2

import androidx.compose.ui.input.key.KeyEvent
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // Reads the ctrl modifier from the wrapped android KeyEvent.
        return (receiver as KeyEvent).nativeKeyEvent.isCtrlPressed()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * Loading the companion builds a reference tied to y1.d_2, the isCtrlPressed name, its JVM
         * signature and flag 1.
         */
        init {
            CtrlPressedProperty(
                y1.d_2::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
