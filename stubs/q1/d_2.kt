// Stand-in for Compose ui-graphics DrawScope under its R8 name, with its drawRect/drawPath defaults helpers.
package q1

open class d_2 {
    companion object {
        fun r0(drawScope: g2.h0_2, brush: o1.m_2, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}

        fun p(drawScope: g2.h0_2, path: Any?, brush: o1.m_2, alpha: Float, style: Any?, mask: Int) {}
    }
}
