// Stand-in for Compose UI's PointerInputScope under its R8 name.
package a2

import androidx.compose.ui.input.pointer.PointerInputScope

interface c0_2 : PointerInputScope
