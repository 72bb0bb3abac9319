// Stand-in for Compose UI's PointerInputEventHandler (newer than the Compose served here), as the library copies name it.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
