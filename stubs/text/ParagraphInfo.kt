// Stand-in for Compose text's ParagraphInfo (its paragraph).
package text

import graphics.DrawCanvas

class ParagraphInfo {
    lateinit var paragraph: Paragraph

    /** Compose text's Paragraph (paint, height). */
    interface Paragraph {
        fun paint(canvas: DrawCanvas, color: Long, shadow: Any?, decoration: Any?, drawStyle: Any?)

        fun height(): Float
    }
}
