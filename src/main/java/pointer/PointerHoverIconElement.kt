/*
 * Supplies a hover-icon modifier element fixed to PointerIcon.Default: e creates a node with that
 * icon and a null second argument, and f returns an existing node to that icon.
 */
package pointer

import androidx.compose.ui.input.pointer.PointerIcon

class PointerHoverIconElement : g2.w0_2<PointerHoverIconModifierNode>() {

    override fun e(): PointerHoverIconModifierNode {
        return PointerHoverIconModifierNode(
            PointerIcon.Default, null
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every instance equals every other, which matches the constant hashCode.
        if (other !is PointerHoverIconElement) return false
        val icon = PointerIcon.Default
        val otherIcon = PointerIcon.Default
        return icon == otherIcon
    }

    override fun f(node: PointerHoverIconModifierNode) {
        val icon = PointerIcon.Default
        val value = node.icon
        // Writes only on change, and calls displayIcon only while cursorInBounds holds.
        if (value != icon) {
            node.icon = icon
            if (node.cursorInBounds) {
                node.displayIcon()
            }
        }
    }

    override fun hashCode(): Int =
        java.lang.Boolean.hashCode(false) + 1008 * 31

    override fun toString(): String =
        "PointerHoverIconModifierElement(icon=${PointerIcon.Default}, overrideDescendants=false)"
}
