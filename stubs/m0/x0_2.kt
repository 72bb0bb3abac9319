// Stand-in for foundation's TextFieldSelectionManager under its R8 name (r/o = show/hide toolbar, q = set handle state; b/c = static selection helpers).
package m0

class x0_2 {
    // b = offset mapping (w2.p_2), d = the text field state, r = the dragged handle state; i = drag position, m = transformed text, n = value.
    var d: b0.i1_2? = null

    lateinit var r: t0.u0_2

    fun i(): n1.b_2? = throw UnsupportedOperationException()

    fun m(): r2.g_2? = throw UnsupportedOperationException()

    fun n(): w2.w_2 = throw UnsupportedOperationException()

    // j() = enabled, w = the selection, j = the layout state.
    @JvmField var w: r2.n0? = null
    lateinit var b: w2.p_2
    @JvmField var j: Any? = null

    fun j(): Boolean = throw UnsupportedOperationException()

    // A = the mouse selection observer, z = the touch drag observer.
    @JvmField
    var A: c.i_2? = null

    @JvmField
    var z: m0.v0_2? = null

    fun r() {
        throw UnsupportedOperationException()
    }

    fun o() {
        throw UnsupportedOperationException()
    }

    fun q(state: app.core2.w0_2) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        fun b(manager: x0_2, range: r2.n0) {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun c(
            manager: x0_2,
            value: w2.w_2,
            position: Long,
            isStartHandle: Boolean,
            isStartOfSelection: Boolean,
            adjustment: b8.e_2,
            isTouchBasedSelection: Boolean
        ): Long = throw UnsupportedOperationException()
    }
}
