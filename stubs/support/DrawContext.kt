// Stand-in for Compose graphics' DrawContext (transform, size).
package support

/**
 * Every member throws here, whereas Compose's DrawContext supplies its canvas, size and transform.
 */
class DrawContext {
    fun transform(): Transform = throw UnsupportedOperationException()

    fun size(): Long = throw UnsupportedOperationException()

    fun canvas(): graphics.DrawCanvas = throw UnsupportedOperationException()

    fun setSize(size: Long) {
        throw UnsupportedOperationException()
    }

    /** The draw transform (translate, rotate, scale). */
    class Transform {
        fun translate(left: Float, top: Float) {
            throw UnsupportedOperationException()
        }

        fun rotate(degrees: Float) {
            throw UnsupportedOperationException()
        }

        fun scale(scaleX: Float, scaleY: Float) {
            throw UnsupportedOperationException()
        }
    }
}
