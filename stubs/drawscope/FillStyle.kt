// Stand-in for Compose graphics' drawscope Fill.
package drawscope

class FillStyle {
    companion object {
        @JvmField
        val INSTANCE = FillStyle()
    }
}
