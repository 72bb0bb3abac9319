// Stand-in for animation's spline-based decay constants holder under its R8 name (a = the instance).
package k

class y0_2 private constructor() {
    companion object {
        @JvmField
        val a = y0_2()
    }
}
