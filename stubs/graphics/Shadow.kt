// Stand-in for Compose graphics' Shadow (NONE = Shadow.None).
package graphics

class Shadow {
    companion object {
        @JvmField
        val NONE = Shadow()
    }
}
