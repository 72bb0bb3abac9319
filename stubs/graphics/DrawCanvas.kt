// Stand-in for Compose graphics' Canvas, with the members the library copies use.
package graphics

/**
 * Every member throws, unlike Compose's Canvas, which saves, transforms, clips and draws.
 */
class DrawCanvas {
    fun save() {
        throw UnsupportedOperationException()
    }

    fun restore() {
        throw UnsupportedOperationException()
    }

    fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    fun drawPath(path: Any?, paint: Any?) {
        throw UnsupportedOperationException()
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun clipToRect(canvas: DrawCanvas, bounds: Any?) {
            throw UnsupportedOperationException()
        }
    }
}
