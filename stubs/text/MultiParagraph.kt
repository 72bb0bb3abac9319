// Stand-in for Compose text's MultiParagraph, with the members the library copies use.
package text

import graphics.DrawCanvas

class MultiParagraph {
    var width: Float = 0f
    var height: Float = 0f
    var didExceedMaxLines: Boolean = false
    var paragraphInfos: List<Any?> = emptyList()

    companion object {
        fun paint(
            multiParagraph: MultiParagraph,
            canvas: DrawCanvas,
            brush: Any,
            alpha: Float,
            shadow: Any?,
            decoration: Any?,
            drawStyle: Any?,
        ) {
            throw UnsupportedOperationException()
        }
    }
}
