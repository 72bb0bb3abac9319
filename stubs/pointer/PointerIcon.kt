// Stand-in for Compose UI's PointerIcon companion, as pointer.PointerHoverIconElement reads it.
package pointer

object PointerIcon {
    val Default: androidx.compose.ui.input.pointer.PointerIcon = androidx.compose.ui.input.pointer.PointerIcon.Default
}
