// Stand-in for a material3 holder of an animated transition state under its R8 name.
package r0

abstract class q {
    abstract val a: t0.u0_2
}
