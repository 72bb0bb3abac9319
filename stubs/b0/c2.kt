// Stand-in for an R8-merged lambda class (foundation's pointer-input handler of a drag modifier).
package b0

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class c2(val scope: Any?, val heldState: Any?, val state: Any?, val onValueChange: Any?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = throw UnsupportedOperationException()
}
