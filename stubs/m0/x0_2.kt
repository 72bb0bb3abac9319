// Stand-in for foundation's TextFieldSelectionManager under its R8 name (r/o = show/hide toolbar, q = set handle state; b/c = static selection helpers).
package m0

class x0_2 {
    // j() = enabled, m() = the transformed text, w = the selection, b = the offset mapping, j = the layout state.
    @JvmField var w: r2.n0? = null
    lateinit var b: w2.p_2
    @JvmField var j: Any? = null

    fun j(): Boolean = throw UnsupportedOperationException()

    fun m(): r2.g_2? = throw UnsupportedOperationException()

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
