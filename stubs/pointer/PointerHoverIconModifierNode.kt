// Stand-in for Compose UI's PointerHoverIconModifierNode.
package pointer

class PointerHoverIconModifierNode(
    var icon: androidx.compose.ui.input.pointer.PointerIcon,
    val onSetIcon: Any?
) {
    var cursorInBounds: Boolean = false

    /**
     * Throws here, unlike Compose, which sets the pointer icon.
     */
    fun displayIcon() {
        throw UnsupportedOperationException()
    }
}
