// Stand-in for a foundation interaction source holder under its R8 name.
package l

abstract class f0_2 {
    abstract val a: r.i_2
    abstract val b: t0.u0_2
}
