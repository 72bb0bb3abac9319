package app.core2

import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // Reads the ctrl modifier from the KeyEvent held in a.
        return (receiver as y1.c_2).a.isCtrlPressed()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * The instance built here is not stored; only its constructor runs.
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
