// Stand-in for Compose text's TextRange (packed value and its helpers).
package text

class TextRange(@JvmField val packedValue: Long) {
    companion object {
        fun isCollapsed(range: Long): Boolean = throw UnsupportedOperationException()

        fun min(range: Long): Int = throw UnsupportedOperationException()

        fun max(range: Long): Int = throw UnsupportedOperationException()

        fun length(range: Long): Int = throw UnsupportedOperationException()
    }
}
