// Stand-in for Compose text's TextForegroundStyle (brush, alpha, color).
package decoration

interface TextForegroundStyle {
    fun brush(): Any?

    fun alpha(): Float

    fun color(): Long
}
