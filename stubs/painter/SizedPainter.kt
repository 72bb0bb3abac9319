// Stand-in for a Compose painter with a size state and an image (its content).
package painter

class SizedPainter {
    lateinit var sizeState: androidx.compose.runtime.State<Any?>
    lateinit var image: Image

    /** The painted image (content = its drawable content). */
    class Image {
        val content: Any? = null
    }
}
