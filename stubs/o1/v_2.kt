// Stand-in for Compose ui-graphics Outline under its R8 name, with its drawOutline helper.
package o1

class v_2 {
    companion object {
        fun l(drawScope: q1.d_2, outline: v_2, brush: Any?) {}
    }
}
