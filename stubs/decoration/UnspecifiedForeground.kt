// Stand-in for Compose text's TextForegroundStyle.Unspecified.
package decoration

/**
 * Members throw, unlike Compose's null brush, NaN alpha, unspecified color.
 */
class UnspecifiedForeground : TextForegroundStyle {
    override fun brush(): Any? = throw UnsupportedOperationException()

    override fun alpha(): Float = throw UnsupportedOperationException()

    override fun color(): Long = throw UnsupportedOperationException()

    companion object {
        @JvmField
        val INSTANCE = UnspecifiedForeground()
    }
}
