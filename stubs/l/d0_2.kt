// Stand-in for a foundation interaction value under its R8 name.
package l

class d0_2 {
    // As CaseLambda's kind 2 reads a transition's animation: c = value state, d = animation, e = finished, f = reset flag,
    // m = start offset, n = its holder.
    lateinit var c: t0.u0_2
    lateinit var d: Animation
    lateinit var n: Holder

    @JvmField
    var e: Boolean = false

    @JvmField
    var f: Boolean = false

    @JvmField
    var m: Long = 0L

    /** An animation (c = target value, b = value at a play time, g = finished at a play time). */
    class Animation {
        @JvmField
        var c: Any? = null

        fun b(playTimeNanos: Long): Any? = throw UnsupportedOperationException()

        fun g(playTimeNanos: Long): Boolean = throw UnsupportedOperationException()
    }

    /** b = a state. */
    class Holder {
        lateinit var b: t0.u0_2
    }
}
