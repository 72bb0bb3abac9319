// Stand-in for Compose graphics' draw-context restore step (canvas restore and size reset).
package canvasstate

object DrawContextState {
    fun restore(drawContext: Any?, previousSize: Long) {
        throw UnsupportedOperationException()
    }
}
