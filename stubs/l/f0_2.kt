// Stand-in for a foundation interaction source holder under its R8 name.
package l

abstract class f0_2 {
    abstract val a: r.i_2
    abstract val b: t0.u0_2

    // c = the start time, d = the running state (as CaseLambda's kind 2 reads a transition).
    var c: Long = 0L

    lateinit var d: t0.u0_2
}
